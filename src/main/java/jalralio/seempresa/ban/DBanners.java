/*
 * Swing dialog for editing up to four e-mail banners and one mail option stored in configuration
 * row 1; each banner is a reference text paired with an image. abrir() loads the rows from
 * BannerController.findAll() into the slots by index and shows the dialog. Images reach a slot
 * through a file chooser or by dropping files onto it, and can be cleared. Nothing is written
 * until guardar(), which hands guardarBanners() to a GlassPaneWorker that fetches the banners
 * again, copies each slot back by the same index and updates the existing rows and the checkbox
 * setting.
 */
package jalralio.seempresa.ban;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import jalralio.smodulos.comp.JPImg;
import jalralio.smodulos.controller.BannerController;
import jalralio.smodulos.controller.VentaConfController;
import jalralio.smodulos.jpa.Banner;
import jalralio.smodulos.jpa.Imagen;
import jalralio.sutil.Dialogo;
import jalralio.sutil.ExtensionFileFilter;
import jalralio.sutil.FileDrop;
import jalralio.sutil.Focus;
import jalralio.sutil.com.GlassPaneWorker;

/**
 * Edits live only in the widgets between abrir() and guardar(); the database rows change only when
 * the worker started by guardar() runs.
 */
public final class DBanners extends JDialog {

    /**
     * Kept as given to the constructor, which also passes the same factory to both controllers.
     */
    private EntityManagerFactory emf;
    /**
     * Created on the first editar(JPImg) call and then reused, so the chooser keeps its filter and
     * the last directory visited across calls.
     */
    private JFileChooser fc;
    /**
     * Image slots in display order; index i here pairs with listaTextF index i and with the i-th
     * banner returned by findAll().
     */
    private final ArrayList<JPImg> listaJPImg;
    /**
     * Reference fields in the same order as listaJPImg; the constructor fills each list with four
     * entries.
     */
    private final ArrayList<JTextField> listaTextF;
    /**
     * Both controllers are created when the field is initialized, but the constructor must pass
     * them emf before they are used.
     */
    private BannerController bannerController = new BannerController();
    private VentaConfController ventaConfController = new VentaConfController();

    /**
     * Creates new form DBanners
     */
    public DBanners(java.awt.Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        // initComponents() must run before the lists below are filled, because the jTextField and
        // jPImg fields are null until it creates them.
        initComponents();

        this.getContentPane().setBackground(Color.WHITE);

        this.emf = emf;
        bannerController.setEntityManagerFactory(emf);
        ventaConfController.setEntityManagerFactory(emf);

        // One listener serves all four slots. It takes the first regular file in the drop and
        // ignores the rest, so dropping [folder, a.png, b.png] loads a.png. A drop holding only
        // folders changes nothing.
        final FileDrop.Listener drop = new FileDrop.Listener() {

            public void filesDropped(java.io.File[] files, Component comp) {
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isFile()) {
                            // The cast relies on comp being the JPImg this FileDrop was registered
                            // on in the loop below.
                            editar((JPImg) comp, f);
                            break;
                        }
                    }
                }
            }   // end filesDropped

        };

        listaTextF = new ArrayList<>();
        listaTextF.add(jTextField1);
        listaTextF.add(jTextField2);
        listaTextF.add(jTextField3);
        listaTextF.add(jTextField4);

        listaJPImg = new ArrayList<>();
        listaJPImg.add(jPImg1);
        listaJPImg.add(jPImg2);
        listaJPImg.add(jPImg3);
        listaJPImg.add(jPImg4);

        // Each slot gets a drop target and click handlers. The handlers find their slot from the
        // event source rather than capturing jpi.
        for (JPImg jpi : listaJPImg) {
            new FileDrop(null, jpi, null, false, drop);
            jpi.lEdi.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    super.mouseClicked(e);
                    // The clicked label's grandparent is taken as its JPImg, so this cast depends
                    // on lEdi sitting two container levels inside the panel. The same holds for
                    // lDel below.
                    editar((JPImg) e.getComponent().getParent().getParent());
                }
            });
            jpi.lDel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    super.mouseClicked(e);
                    eliminar((JPImg) e.getComponent().getParent().getParent());
                }
            });
            jpi.lZoo.setVisible(false);
            jpi.lZoo.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    super.mouseClicked(e);
                }
            });
            jpi.chbSel.setVisible(false);
            jpi.chbSel.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    JCheckBox cb = (JCheckBox) e.getSource();
                    // Any click that would clear the box sets it back, so the box stays selected.
                    cb.setSelected(true);
                }
            });
        }
    }

    /**
     * Clears a slot after the user confirms; an empty slot is left alone without asking. The
     * banner row is not touched here: the next guardar() writes the cleared slot as a null image.
     */
    public void eliminar(JPImg jpi) {
        Imagen img = jpi.getImagen();
        if (img != null && JOptionPane.showConfirmDialog(this, "Estás seguro de eliminar la imagen seleccionada?", "Mensaje", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            jpi.setImagen(null);
        }
    }

    /**
     * Lets the user pick one PNG, GIF, JPG or JPEG file for the slot and converts it with
     * imageToArray at 650 by 167, the size stated in the note label. If the slot already holds an
     * Imagen, its bytes are replaced in place; otherwise a new Imagen is created. Cancelling the
     * chooser leaves the slot as it was.
     */
    public void editar(JPImg jpi) {
        Imagen img = jpi.getImagen();

        if (fc == null) {
            fc = new JFileChooser();
            // Single selection matches a slot that holds one image.
            fc.setMultiSelectionEnabled(false);
            String[] ext = {"PNG", "GIF", "JPG", "JPEG"};
            FileFilter filter = new ExtensionFileFilter("Imágenes PNG, GIF, JPG & JPEG", ext);
            fc.setFileFilter(filter);
        }
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                File fFoto = fc.getSelectedFile();
                if (img == null) {
                    // The bytes are computed before anything is assigned, so a file that fails to
                    // convert leaves both the slot and its existing Imagen unchanged.
                    img = new Imagen(null, jalralio.sutil.Imagen.imageToArray(fFoto, 650, 167), true);
                } else {
                    img.setImagen(jalralio.sutil.Imagen.imageToArray(fFoto, 650, 167));
                }
                // The slot is given null before img, which can be the same instance it already
                // held, so it receives the image after an empty state rather than being handed its
                // current object again.
                jpi.setImagen(null);
                jpi.setImagen(img);
            } catch (Exception ex) {
                // Any failure in reading or converting is logged and shown, not rethrown, so the
                // dialog stays usable and the slot keeps its previous image.
                Logger.getLogger(DBanners.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Error al leer el archivo de imagen", "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Drop path: the same conversion and update as editar(JPImg), but the file is already chosen,
     * so the chooser and its extension filter are skipped. A dropped file of another type goes
     * straight to imageToArray, and any failure there is handled by the catch below.
     */
    public void editar(JPImg jpi, File fFoto) {
        Imagen img = jpi.getImagen();
        try {
            if (img == null) {
                img = new Imagen(null, jalralio.sutil.Imagen.imageToArray(fFoto, 650, 167), true);
            } else {
                img.setImagen(jalralio.sutil.Imagen.imageToArray(fFoto, 650, 167));
            }
            jpi.setImagen(null);
            jpi.setImagen(img);
        } catch (Exception ex) {
            Logger.getLogger(DBanners.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Error al leer el archivo de imagen", "Mensaje", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Fills the slots from the stored banners and the mail checkbox from configuration row 1, then
     * shows the dialog.
     */
    public void abrir() {
        List<Banner> lBan = bannerController.findAll();
        for (int i = 0; i < lBan.size(); i++) {
            // Only indexes present in both lists are filled. With six banners, indexes 4 and 5
            // fail this check and are skipped. With two, the third and fourth slots keep whatever
            // they held before.
            if (i < listaJPImg.size() && i < listaTextF.size()) {
                Banner b = lBan.get(i);

                listaTextF.get(i).setText(b.getReferencia());
                if (b.getImagen() == null) {
                    listaJPImg.get(i).setImagen(null);
                } else {
                    // A new Imagen wraps the stored bytes on each load, so slot edits go to this
                    // wrapper and reach the Banner only when guardarBanners() copies them back.
                    listaJPImg.get(i).setImagen(new Imagen(null, b.getImagen(), true));
                }
            }
        }
        // The checkbox shows the stored mail option of configuration row 1, the same setting
        // guardarBanners() updates.
        chbEnvSIC.setSelected(ventaConfController.find(1).getMailEnvJALRALIO());
        setLocationRelativeTo(this.getParent());
        // Called last so the slots and checkbox are already filled when the dialog appears. If the
        // dialog was created modal, this call blocks until it is hidden.
        setVisible(true);
    }

    /**
     * Runs inside the GlassPaneWorker started by guardar(). Banners are fetched again and matched
     * by index, so findAll() must return them in the same order as in abrir(). Existing rows are
     * only updated, never created. The messages and the closing run on the event thread.
     */
    private void guardarBanners() throws Exception {
        List<Banner> lBan = bannerController.findAll();
        // The loop runs over the fetched rows, not the slots, so a slot without a matching row is
        // never saved.
        for (int i = 0; i < lBan.size(); i++) {
            if (i < listaJPImg.size() && i < listaTextF.size()) {
                // The text is stored as typed, including an empty string.
                String ref = listaTextF.get(i).getText();
                Imagen img = listaJPImg.get(i).getImagen();

                Banner b = lBan.get(i);
                // A cleared slot writes null, removing the image from the row.
                b.setImagen(img == null ? null : img.getImagen());
                b.setReferencia(ref);

                // A banner whose save throws is logged and reported, and the save stops there: the
                // dialog stays open with the edits, so they can be saved again.
                try {
                    bannerController.editar(b);
                } catch (Exception ex) {
                    Logger.getLogger(DBanners.class.getName()).log(Level.SEVERE, null, ex);
                    SwingUtilities.invokeAndWait(() -> JOptionPane.showMessageDialog(this, "Error al guardar los banners", "Mensaje", JOptionPane.ERROR_MESSAGE));
                    return;
                }
            }
        }

        // Reached only after every banner saved. An exception here is not caught in this method,
        // so it leaves before the success message.
        ventaConfController.updateMailEnviadoDesdeJALRALIO(chbEnvSIC.isSelected());

        // invokeAndWait holds the worker thread until the message is dismissed and the dialog
        // hidden. The dialog is hidden rather than disposed, so the same instance can be shown
        // again with abrir().
        SwingUtilities.invokeAndWait(() -> {
            JOptionPane.showMessageDialog(this, "Los banners y la configuración ha sido guardada", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            setVisible(false);
        });
    }

    /**
     * Started by the Guardar button. It returns at once; the saving, the messages and the hiding
     * happen later through the worker.
     */
    public void guardar() {
        GlassPaneWorker worker = new GlassPaneWorker() {

            protected Object doInBackground() throws Exception {
                guardarBanners();
                return null;
            }
        };

        // The overlay is light gray with alpha 180 of 255, using the same 235, 235, 235 gray as
        // the header and button bar.
        worker.execute(new Color(235, 235, 235, 180), this, "Guardando Banners...", null);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bGuardar;
    private javax.swing.JCheckBox chbEnvSIC;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private jalralio.smodulos.comp.JPImg jPImg1;
    private jalralio.smodulos.comp.JPImg jPImg2;
    private jalralio.smodulos.comp.JPImg jPImg3;
    private jalralio.smodulos.comp.JPImg jPImg4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JPanel pCont;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        pCont = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jPImg1 = new jalralio.smodulos.comp.JPImg();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jPImg2 = new jalralio.smodulos.comp.JPImg();
        jLabel3 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jPImg3 = new jalralio.smodulos.comp.JPImg();
        jLabel4 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jPImg4 = new jalralio.smodulos.comp.JPImg();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        bGuardar = new javax.swing.JButton();
        chbEnvSIC = new javax.swing.JCheckBox();

        // Closing from the window frame disposes the dialog, unlike a successful save, which only
        // hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Banners");
        setResizable(false);

        jScrollPane1.setBackground(new java.awt.Color(255, 255, 255));
        jScrollPane1.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 1, 1, 1, new java.awt.Color(102, 102, 102)));
        // Horizontal scrolling is off; the 748 pixel preferred width the layout gives the scroll
        // pane leaves room around the 650 pixel rows.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        jScrollPane1.setOpaque(true);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N
        // Components stack vertically in the order added: label, field and image for each of the
        // four slots. This is the same order in which the lists pair slots with banners.
        pCont.setLayout(new javax.swing.BoxLayout(pCont, javax.swing.BoxLayout.Y_AXIS));

        jLabel1.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel1.setText("URL de Referencia");
        jLabel1.setAlignmentX(0.5F);
        jLabel1.setName("jLabel1"); // NOI18N
        pCont.add(jLabel1);

        jTextField1.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jTextField1.setForeground(new java.awt.Color(0, 0, 153));
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Width is fixed at 650, the banner image width, while the maximum height is
        // Integer.MAX_VALUE.
        jTextField1.setMaximumSize(new java.awt.Dimension(650, 2147483647));
        jTextField1.setMinimumSize(new java.awt.Dimension(650, 27));
        jTextField1.setName("jTextField1"); // NOI18N
        jTextField1.setPreferredSize(new java.awt.Dimension(650, 27));
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                DBanners.this.focusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                DBanners.this.focusLost(evt);
            }
        });
        pCont.add(jTextField1);

        // Each slot is fixed at 650 by 185, 18 pixels taller than the 167 pixel image.
        jPImg1.setMaximumSize(new java.awt.Dimension(650, 185));
        jPImg1.setMinimumSize(new java.awt.Dimension(650, 185));
        jPImg1.setName("jPImg1"); // NOI18N
        jPImg1.setPreferredSize(new java.awt.Dimension(650, 185));
        pCont.add(jPImg1);

        jLabel2.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel2.setText("URL de Referencia");
        jLabel2.setAlignmentX(0.5F);
        jLabel2.setName("jLabel2"); // NOI18N
        pCont.add(jLabel2);

        jTextField2.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jTextField2.setForeground(new java.awt.Color(0, 0, 153));
        jTextField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField2.setMaximumSize(new java.awt.Dimension(650, 2147483647));
        jTextField2.setMinimumSize(new java.awt.Dimension(650, 27));
        jTextField2.setName("jTextField2"); // NOI18N
        jTextField2.setPreferredSize(new java.awt.Dimension(650, 27));
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                DBanners.this.focusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                DBanners.this.focusLost(evt);
            }
        });
        pCont.add(jTextField2);

        jPImg2.setMaximumSize(new java.awt.Dimension(650, 185));
        jPImg2.setMinimumSize(new java.awt.Dimension(650, 185));
        jPImg2.setName("jPImg2"); // NOI18N
        jPImg2.setPreferredSize(new java.awt.Dimension(650, 185));
        pCont.add(jPImg2);

        jLabel3.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel3.setText("URL de Referencia");
        jLabel3.setAlignmentX(0.5F);
        jLabel3.setName("jLabel3"); // NOI18N
        pCont.add(jLabel3);

        jTextField3.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jTextField3.setForeground(new java.awt.Color(0, 0, 153));
        jTextField3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField3.setMaximumSize(new java.awt.Dimension(650, 2147483647));
        jTextField3.setMinimumSize(new java.awt.Dimension(650, 27));
        jTextField3.setName("jTextField3"); // NOI18N
        jTextField3.setPreferredSize(new java.awt.Dimension(650, 27));
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                DBanners.this.focusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                DBanners.this.focusLost(evt);
            }
        });
        pCont.add(jTextField3);

        jPImg3.setMaximumSize(new java.awt.Dimension(650, 185));
        jPImg3.setMinimumSize(new java.awt.Dimension(650, 185));
        jPImg3.setName("jPImg3"); // NOI18N
        jPImg3.setPreferredSize(new java.awt.Dimension(650, 185));
        pCont.add(jPImg3);

        jLabel4.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel4.setText("URL de Referencia");
        jLabel4.setAlignmentX(0.5F);
        jLabel4.setName("jLabel4"); // NOI18N
        pCont.add(jLabel4);

        jTextField4.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jTextField4.setForeground(new java.awt.Color(0, 0, 153));
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField4.setMaximumSize(new java.awt.Dimension(650, 2147483647));
        jTextField4.setMinimumSize(new java.awt.Dimension(650, 27));
        jTextField4.setName("jTextField4"); // NOI18N
        jTextField4.setPreferredSize(new java.awt.Dimension(650, 27));
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                DBanners.this.focusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                DBanners.this.focusLost(evt);
            }
        });
        pCont.add(jTextField4);

        jPImg4.setMaximumSize(new java.awt.Dimension(650, 185));
        jPImg4.setMinimumSize(new java.awt.Dimension(650, 185));
        jPImg4.setName("jPImg4"); // NOI18N
        jPImg4.setPreferredSize(new java.awt.Dimension(650, 185));
        pCont.add(jPImg4);

        jLabel5.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel5.setAlignmentX(0.5F);
        // An empty 15 by 15 label adds blank space below the last slot.
        jLabel5.setMaximumSize(new java.awt.Dimension(15, 15));
        jLabel5.setMinimumSize(new java.awt.Dimension(15, 15));
        jLabel5.setName("jLabel5"); // NOI18N
        jLabel5.setPreferredSize(new java.awt.Dimension(15, 15));
        pCont.add(jLabel5);

        jScrollPane1.setViewportView(pCont);

        jLabel6.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(153, 0, 0));
        jLabel6.setText("Nota: El tamaño de las imágenes debe ser 650x167 pixeles");
        jLabel6.setName("jLabel6"); // NOI18N

        jLabel7.setBackground(new java.awt.Color(235, 235, 235));
        jLabel7.setFont(new java.awt.Font("Lucida Sans", 1, 14));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("Administrador de Banners para Correos Electrónicos");
        jLabel7.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(153, 153, 153)));
        jLabel7.setName("jLabel7"); // NOI18N
        jLabel7.setOpaque(true);

        jPanel1.setBackground(new java.awt.Color(235, 235, 235));
        jPanel1.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(153, 153, 153)));
        jPanel1.setName("jPanel1"); // NOI18N

        bGuardar.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        bGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/seempresa/resources/save16.png")));
        // With the mnemonic, Alt+G triggers the button as a click would.
        bGuardar.setMnemonic('G');
        bGuardar.setText("Guardar");
        bGuardar.setName("bGuardar"); // NOI18N
        bGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(bGuardar);

        chbEnvSIC.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        chbEnvSIC.setText("Mostrar leyenda enviado desde JALRALIO en Mail");
        chbEnvSIC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        chbEnvSIC.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        chbEnvSIC.setName("chbEnvSIC"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally every row stretches to the container width. The gap between the note and
        // the checkbox takes the extra space, so the checkbox sits at the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(chbEnvSIC))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 748, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Top to bottom come the header, the scroll pane, the note with the checkbox, and the
        // button bar. Only the scroll pane can grow beyond its preferred height of 455.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(chbEnvSIC))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack() sizes the dialog from these preferred sizes, and setResizable(false) above keeps
        // that size.
        pack();
    }

    /**
     * Shared by all four reference fields; both focus handlers only delegate to Focus.
     */
    private void focusGained(java.awt.event.FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void focusLost(java.awt.event.FocusEvent evt) {
        Focus.looseFocus(evt);
    }

    private void bGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        guardar();
    }

}
