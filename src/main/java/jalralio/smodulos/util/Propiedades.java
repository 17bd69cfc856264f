package jalralio.smodulos.util;

import java.util.Map;

/**
 * Terms the screens show for the fiscal identifiers, read in bindings as ${RFC.singular}.
 */
public class Propiedades {

    public static final Map<String, Map<String, String>> properties = Map.of(
            "RFC", Map.of("singular", "R.F.C."),
            "CURP", Map.of("singular", "C.U.R.P."));
}
