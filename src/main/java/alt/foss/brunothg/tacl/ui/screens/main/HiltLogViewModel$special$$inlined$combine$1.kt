package alt.foss.brunothg.tacl.ui.screens.main
