// Stand-in for com.mlsdev.rximagepicker.Sources (RxImagePicker 1.x is not served): where an image
// is picked from.
package com.mlsdev.rximagepicker;

public enum Sources { CAMERA, GALLERY }
