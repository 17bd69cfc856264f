package jalralio.seempresa;

/**
 * Names the logger of the company's image and save errors.
 */
class DEmpresa {
}
