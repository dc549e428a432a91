package alt.foss.brunothg.tacl.di;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface TaclServiceEntryPoint {
}
