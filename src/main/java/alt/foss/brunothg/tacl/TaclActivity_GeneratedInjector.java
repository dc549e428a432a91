/*
 * Empty marker interface that the activity's generated component is cast to during injection.
 */
package alt.foss.brunothg.tacl;

public interface TaclActivity_GeneratedInjector {}
