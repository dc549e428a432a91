package alt.foss.brunothg.tacl.data.local.db.log
