package jalralio.smodulos.controller;

/**
 * Holds the factory for the version checks of the shared modules; this module only hands it the
 * factory.
 */
public class SubversionController extends JpaController {
}
