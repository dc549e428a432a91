/*
 * Lists the three repositories TaclService fetches, one per accessor: call filters, app settings
 * and the filter log.
 */
package alt.foss.brunothg.tacl.di;

import alt.foss.brunothg.tacl.bl.filter.CallFilterRepository;
import alt.foss.brunothg.tacl.bl.log.FilterLogRepository;
import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepository;

/**
 * What TaclService takes from the application's component.
 */
public interface TaclServiceEntryPoint {
    CallFilterRepository callFilterRepository();

    AppSettingsRepository appSettingsRepository();

    FilterLogRepository filterLogRepository();
}
