package com.kaiyun.sport.ui.main

/** The entry screen's presenter; the screen calls none of its members yet. */
class UserGuideImpl(val view: IUserGuideBase, val flag: Boolean)
