package com.zalrelio.zbthz.entity

/** One entry of a question list read with Gson; no member is read yet. */
class QuestionsBean
