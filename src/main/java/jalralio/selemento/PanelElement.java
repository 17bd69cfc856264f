package jalralio.selemento;

import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel that the main program shows as one of its elements.
 */
public abstract class PanelElement extends JPanel {

    private EntityManagerFactory entityManagerFactory;

    /**
     * Keeps the factory for getEntityManagerFactory, then hands it to the element.
     */
    public final void inicializar(EntityManagerFactory emf) {
        this.entityManagerFactory = emf;
        initEntityManagerFactory(emf);
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    /**
     * The frame that holds the panel, or null while it is in none.
     */
    public JFrame getMainFrame() {
        return (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this);
    }

    public abstract void initEntityManagerFactory(EntityManagerFactory emf);

    /**
     * Called each time the program shows the element.
     */
    public abstract void onSelected();

    /**
     * Called when the element should take the focus back.
     */
    public abstract void recuperarFocus();
}
