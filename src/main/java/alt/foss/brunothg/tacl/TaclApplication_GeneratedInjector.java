/*
 * Empty marker interface that the application's component is cast to in hiltOnCreate.
 */
package alt.foss.brunothg.tacl;

public interface TaclApplication_GeneratedInjector {}
