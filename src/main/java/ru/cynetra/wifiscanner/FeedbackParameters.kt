package ru.cynetra.wifiscanner

/**
 * Where feedback goes (the `feedback_url` remote setting) and the device lines appended to every
 * message. Built once per feedback dialog by the Hilt provider of FeedbackViewModel.
 */
class FeedbackParameters(val url: String, val deviceInfo: List<String>)
