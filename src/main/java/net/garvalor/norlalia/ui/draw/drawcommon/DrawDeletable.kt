package net.garvalor.norlalia.ui.draw.drawcommon

// DrawUpdateから内容を削除する時に使う
interface DrawDeletable
