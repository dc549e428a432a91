/*
 * The setup wizard's pages; each keeps the default version 1.
 */
package alt.foss.brunothg.tacl.ui.screens.setup

val SetupPages = listOf(
    SetupPage { WelcomePage(it) },
    SetupPage { EulaPage(it) },
    SetupPage { PrivacyPolicyPage(it) },
    SetupPage { PermissionsPage(it) },
)
