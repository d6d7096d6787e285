/*
 * Pairs each registration gate variant with a subtitle string resource and a fixed source label.
 * QUIZ, ARTICLE and GENERIC each set both values through the constructor, so every variant always
 * carries both. The companion holds two private page-type labels.
 */
package com.torvalix.app.core.designsystem.components.bottomsheet.signin.state

import mnn.Android.R

/**
 * Registration gate variant types
 */
enum class RegistrationGateVariant(
    val subtitle: Int,
    val registrationSource: String,
) {
    /** For quiz gate */
    QUIZ(
        subtitle = R.string.registration_gate_subtitle_quiz,
        registrationSource = "Quizzes",
    ),

    /** For article gate */
    ARTICLE(
        subtitle = R.string.registration_gate_subtitle_article,
        registrationSource = "Reg Wall",
    ),

    /** For generic gate */
    GENERIC(
        subtitle = R.string.registration_gate_subtitle_generic,
        registrationSource = "registration gate",
    );

    companion object {
        private const val GA4_PAGE_TYPE_ARTICLE = "Article"
        private const val GA4_PAGE_TYPE_QUIZ = "Quiz"
    }
}
