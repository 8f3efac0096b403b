package ru.taldebex.ui.main

/**
 * The base MainFragment extends: its generated Hilt base (over BaseComposeFragment), which the
 * Hilt Gradle plugin would otherwise put in place of the declared superclass. Injection then runs
 * on attach as in the other screens.
 */
typealias AppComposeFragment = Hilt_MainFragment
