package com.zalrelio.zbthz.ui.main

/** A picture of the game: its address and the answer that names it. */
data class LocalPicBean(val uriPath: String, val name: String?)
