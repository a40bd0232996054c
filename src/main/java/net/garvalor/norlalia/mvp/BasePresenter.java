package net.garvalor.norlalia.mvp;

/**
 * The view calls detouch when it is destroyed, so the presenter can drop its view.
 */
public interface BasePresenter {

    /**
     * detouch view from presenter
     */
    void detouch();
}
