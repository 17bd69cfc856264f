/*
 * A Swing file filter that always accepts directories, so the chooser can still browse into them,
 * and accepts a file only when its name ends in a dot followed by one of the given extensions.
 */
package jalralio.sutil;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files whose extension is one of those given, in any case.
 */
public class ExtensionFileFilter extends FileFilter {

    private final String descripcion;
    private final String[] extensiones;

    public ExtensionFileFilter(String descripcion, String[] extensiones) {
        this.descripcion = descripcion;
        this.extensiones = extensiones;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String nombre = f.getName().toUpperCase(Locale.ROOT);
        for (String ext : extensiones) {
            // Both sides are upper-cased with Locale.ROOT, so "a.JPEG" matches "jpeg" whatever the
            // default locale. A name that is only the extension, such as ".png", also passes.
            if (nombre.endsWith("." + ext.toUpperCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return descripcion;
    }
}
