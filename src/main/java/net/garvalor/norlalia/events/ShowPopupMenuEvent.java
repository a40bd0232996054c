package net.garvalor.norlalia.events;

/**
 * MenuItemを表示する
 */
public class ShowPopupMenuEvent {
}
