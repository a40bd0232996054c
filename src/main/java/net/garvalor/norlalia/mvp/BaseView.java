/*
 * Generic view contract whose only requirement is accepting a presenter of type T.
 */
package net.garvalor.norlalia.mvp;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
