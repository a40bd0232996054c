package net.garvalor.norlalia.ui.draw.mygallery
