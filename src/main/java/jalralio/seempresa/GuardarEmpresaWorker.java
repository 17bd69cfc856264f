/*
 * Wraps PEmpresas.guardarEmpresa as a GlassPaneWorker task: doInBackground makes that one call and
 * returns null.
 */
package jalralio.seempresa;

import jalralio.sutil.com.GlassPaneWorker;

class GuardarEmpresaWorker extends GlassPaneWorker {

    final PEmpresas pEmpresas;

    GuardarEmpresaWorker(PEmpresas pEmpresas) {
        this.pEmpresas = pEmpresas;

    }

    @Override
    protected Object doInBackground() throws Exception {
        pEmpresas.guardarEmpresa();
        return null;
    }
}
