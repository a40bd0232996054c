package net.garvalor.norlalia.ui.draw.drawcommon

// DrawUpdateから内容を挿入する時に使う
interface DrawInsertable
