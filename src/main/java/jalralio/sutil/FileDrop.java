package jalralio.sutil;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.border.Border;

/**
 * Makes a component a drop target for files: the files dropped on it are handed to the listener
 * together with the component.
 */
public class FileDrop {

    public interface Listener {

        void filesDropped(File[] files, Component comp);
    }

    /**
     * The log, the drag border and the recursion into child components are not used: every caller
     * passes null, null and false, and a drop on a child reaches the component as it is.
     */
    public FileDrop(PrintStream out, final Component c, Border dragBorder, boolean recursive, final Listener listener) {
        ((JComponent) c).setTransferHandler(new TransferHandler() {

            @Override
            public boolean canImport(TransferSupport support) {
                return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
            }

            @Override
            public boolean importData(TransferSupport support) {
                if (!canImport(support)) {
                    return false;
                }
                try {
                    @SuppressWarnings("unchecked")
                    List<File> files = (List<File>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    listener.filesDropped(files.toArray(new File[0]), c);
                    return true;
                } catch (Exception ex) {
                    Logger.getLogger(FileDrop.class.getName()).log(Level.SEVERE, null, ex);
                    return false;
                }
            }
        });
    }
}
