package alt.foss.brunothg.tacl.ui.screens.main;

public final class Route$Companion {
    public static final Route$Companion $$INSTANCE = new Route$Companion();
    /**
     * V_START is the Tacl singleton. Route$Settings declares its own V_START.
     */
    public static final Route$Tacl V_START = Route$Tacl.INSTANCE;
}
