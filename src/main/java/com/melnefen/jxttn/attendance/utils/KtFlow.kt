/*
 * Loads the image at address into imageView with Glide, tied to the view's lifecycle.
 */
package com.melnefen.jxttn.attendance.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

fun display(imageView: ImageView, address: String?) {
    Glide.with(imageView).load(address).into(imageView)
}
