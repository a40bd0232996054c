/*
 * Lists five navigation destinations as plain constants with no attached values.
 */
package net.garvalor.norlalia.common.model.application

enum class MyNavigationItem {
    HOME,
    PALETTE,
    GALLERY,
    NOTIFICATION,
    MYPAGE
}
