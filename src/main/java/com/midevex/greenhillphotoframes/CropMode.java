package com.midevex.greenhillphotoframes;

/**
 * What a drag on a CropHighlight does: nothing, move the box, or resize it.
 */
enum CropMode {
	None, Move, Grow
}
