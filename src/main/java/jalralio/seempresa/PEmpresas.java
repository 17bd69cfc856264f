/*
 * Shows and edits the application's single company record in a Swing panel: contact data, fiscal
 * data, two address tabs, a logo image and a business line (giro). initEntityManagerFactory gives
 * the controllers their factory and loads record 1 through setEmpresa. setEmpresa fires the
 * empresa property change that the READ_WRITE bindings from initComponents follow, so typing
 * writes straight into the Empresa object. guardar trims and checks the name and addresses on the
 * event thread, then hands the save to a GuardarEmpresaWorker; guardarEmpresa holds the save
 * steps. The constructor also publishes a license hyperlink through ActionService and wires drop
 * and click handling on the logo panel, while the @Action methods open the license, banner, bank
 * account and giro dialogs.
 */
package jalralio.seempresa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.SoftBevelBorder;
import javax.swing.filechooser.FileFilter;

import mx.jalralio.cliente.WSEmpresa;

import org.aspectj.lang.JoinPoint;
import org.jdesktop.application.Action;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXHyperlink;

import jalralio.sacciones.ActionService;
import jalralio.sacciones.JalralioException;
import jalralio.seempresa.ban.DBanners;
import jalralio.seempresa.lic.DDesWS;
import jalralio.seempresa.lic.DLicWS;
import jalralio.selemento.ElementoEstado;
import jalralio.selemento.LoginJalralio;
import jalralio.selemento.PanelElement;
import jalralio.smodulos.comp.DImagen;
import jalralio.smodulos.comp.JPImg;
import jalralio.smodulos.controller.EmpresaController;
import jalralio.smodulos.controller.GemisiController;
import jalralio.smodulos.controller.SubversionController;
import jalralio.smodulos.jpa.Empresa;
import jalralio.smodulos.jpa.Imagen;
import jalralio.smodulos.util.Propiedades;
import jalralio.ssicarws.JalralioWS;
import jalralio.sutil.ExtensionFileFilter;
import jalralio.sutil.FileDrop;
import jalralio.sutil.Focus;
import jalralio.sutil.Limite;
import jalralio.sutil.com.GlassPaneWorker;
import jalralio.system.NotificationSystem;

/**
 * Keeps the edited Empresa in the bound bean property empresa. Every form field reads and writes a
 * path under that property, so replacing the object through setEmpresa is what refreshes the whole
 * form. The dialogs it opens are created on first use and kept in fields, except the bank accounts
 * list, which is opened through a static call each time.
 */
public class PEmpresas extends PanelElement implements IEmpresa, LoginJalralio {

    /**
     * The Empresa being edited. It is null from construction until initEntityManagerFactory loads
     * one. The bindings write typed text into this same object, so its state can be ahead of the
     * database until guardarEmpresa persists it.
     */
    private Empresa empresa;
    /**
     * Property name passed to firePropertyChange in setEmpresa. It must match the first step of
     * every ${empresa...} binding path, or the fields stop refreshing when the company object is
     * replaced.
     */
    public static final String PROP_EMPRESA = "empresa";
    /**
     * Reads and saves Empresa rows: find by id in setEmpresa callers and recargar, and edit in
     * guardarEmpresa. It receives its EntityManagerFactory in initEntityManagerFactory, before the
     * first find made there.
     */
    private EmpresaController empresaController = new EmpresaController();
    private GemisiController gemisiController = new GemisiController();
    private SubversionController subversionController = new SubversionController();
    private DEmpresa dEmp;
    /**
     * The license activation, license deactivation and banner dialogs. activar, desactivar and
     * banners each build their dialog on first use with the panel's EntityManagerFactory and reuse
     * it on later calls, so the same dialog instance is reopened each time.
     */
    private DLicWS dLic;
    private DDesWS dDes;
    private DBanners dBan;
    /**
     * The license element built in the constructor and registered with ActionService. It is final,
     * so it is assigned exactly once, after initComponents has created the components its
     * initializer uses.
     */
    private final ElementoEstado ee;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
    /**
     * The giro dialog, built on the first giro call and reused afterwards.
     */
    private DGiro dGiro;
    /**
     * The zoom dialog, built on the first zoom of an existing image and reused afterwards.
     */
    private DImagen dImg;
    /**
     * The file chooser, built on the first editar call that shows it. Keeping it means its filter
     * and its last directory carry over from one pick to the next.
     */
    private JFileChooser fc;

    public PEmpresas() {
        // initComponents must run first. The anonymous ElementoEstado below adds bindings to
        // bindingGroup and targets lRFC and lCurp, and the image listeners reach into jPImg. All
        // of these are created in initComponents, so swapping the order would hit null fields.
        initComponents();

        // The element's instance initializer builds and wires its hyperlink as the object is
        // created. All of that work therefore happens here in the constructor, with access to this
        // panel's fields such as bindingGroup, lRFC and lCurp.
        ee = new ElementoEstado() {
            private JXHyperlink xhNickName = new JXHyperlink();

            {
                xhNickName.setClickedColor(new Color(0, 0, 102));
                xhNickName.setCursor(new Cursor(Cursor.HAND_CURSOR));
                xhNickName.setFont(new Font("Lucida Sans", 1, 10));
                xhNickName.setForeground(new Color(0, 0, 102));
                xhNickName.setHorizontalAlignment(SwingConstants.CENTER);
                xhNickName.setIcon(new ImageIcon(PEmpresas.class.getResource("/jalralio/seempresa/resources/license20.png")));
                xhNickName.setToolTipText("<html><center><b></b></center></html>");
                xhNickName.setPreferredSize(new Dimension(156, 22));
                xhNickName.setUnclickedColor(new Color(0, 0, 102));
                xhNickName.setFocusable(false);
                xhNickName.setName("xhNickName"); // NOI18N

                // The link text follows the shared JalralioWS.jalralioWS object. When its active
                // property is false the text is 'Activar', otherwise it is the usuario value. If
                // the expression yields null or cannot be read, for example before a user name is
                // known, '-' is shown instead.
                Binding bind = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                        JalralioWS.jalralioWS,
                        ELProperty.create("${active == false ? 'Activar' : usuario}"),
                        xhNickName,
                        BeanProperty.create("text")); // NOI18N
                bind.setSourceNullValue("-");
                bind.setSourceUnreadableValue("-");

                bind.bind();
                // The tooltip uses the same active test and swaps between an activation prompt and
                // an account access prompt, both as centred bold HTML. The fixed tooltip set above
                // only applies until this binding is bound; after that it tracks the license
                // state.
                bind = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, JalralioWS.jalralioWS,
                        ELProperty.create("${active == false ? '<html><center><b>Activa tu licencia de Acme</b></center></html>' : '<html><center><b>Accede a tu cuenta en www.acme.example</b></center></html>' }"), xhNickName,
                        BeanProperty.create("toolTipText"));// NOI18N
                bind.setSourceNullValue("-");
                bind.setSourceUnreadableValue("-");

                bind.bind();
                bindingGroup.addBinding(bind);

                // Replaces the fixed 'R.F.C.:' label from initComponents with the RFC.singular
                // entry of Propiedades.properties plus a colon, so an entry 'RFC' gives 'RFC:'.
                // bindingGroup.bind() already ran at the end of initComponents, so this binding is
                // bound with its own bind() call and only then added to the group.
                bind = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                        Propiedades.properties,
                        ELProperty.create("${RFC.singular}:"),
                        lRFC, BeanProperty.create("text")); // NOI18N
                bind.bind();

                bindingGroup.addBinding(bind);

                // Same treatment for the CURP label, which starts as 'C.U.R.P.:' and then shows
                // the CURP.singular entry followed by a colon.
                bind = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                        Propiedades.properties,
                        ELProperty.create("${CURP.singular}:"),
                        lCurp, BeanProperty.create("text")); // NOI18N
                bind.bind();

                bindingGroup.addBinding(bind);

                // The choice depends on the license state at click time, not at construction. With
                // an active license the account page opens in the desktop browser, with the
                // usuario value appended as the user query parameter. Otherwise activar runs, the
                // same path as the licencia action.
                xhNickName.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        if (JalralioWS.jalralioWS.isActive()) {
                            try {
                                // A usuario with characters a URI does not allow, such as a space,
                                // makes the URI constructor throw. That exception, and any failure
                                // of Desktop.browse, is only logged, so the click then shows
                                // nothing to the user.
                                URI uri = new URI("http://administrador.acme.example/login.html?user=" + JalralioWS.jalralioWS.getUsuario());
                                Desktop.getDesktop().browse(uri);
                            } catch (Exception ex) {
                                Logger.getLogger(PEmpresas.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        } else {

                            activar();

                        }
                    }
                });

            }

            // Exposes the hyperlink built above as this element's component.
            public JComponent getComponent() {
                return xhNickName;
            }

            public int getPosicion() {
                return 2;
            }

            public int getTipo() {
                return 2;
            }

            // Messages sent to this element appear as an info notification anchored at the
            // hyperlink. The text passed in is the second argument and the third is an empty
            // string.
            public void setMensaje(String men) {
                NotificationSystem.show(xhNickName, men, "", NotificationSystem.INFO_ICO);
            }
        };

        // Publishes the element with the ElementoEstado class name as the key and null as the last
        // argument. This runs once for each PEmpresas instance that is constructed.
        ActionService.registerService(ElementoEstado.class.getName(), ee, null);

        //pintar el drop en cualquier panel
        FileDrop.Listener drop = new FileDrop.Listener() {
            // Only the first regular file counts. For a drop of [folder, a.png, b.png], the folder
            // is skipped, a.png goes to editar and the loop returns before b.png is looked at. A
            // null or empty drop does nothing. comp is cast to JPImg, so this listener only fits
            // JPImg drop targets.
            public void filesDropped(java.io.File[] files, Component comp) {
                if (files != null && files.length > 0) {
                    for (final File f : files) {
                        if (f.isFile()) {
                            editar((JPImg) comp, f);
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        };

        // Registers jPImg as the drop target for the listener above.
        new FileDrop(null, jPImg, null, false, drop);

        // The edit, delete and zoom labels sit inside jPImg. Each handler climbs two parents from
        // the clicked label to reach the JPImg, so the cast depends on how JPImg nests these
        // labels. Each handler also calls the adapter's own mouseClicked before acting.
        jPImg.lEdi.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                editar((JPImg) e.getComponent().getParent().getParent());
            }

        });
        // The image panel's selection checkbox is hidden, since this panel holds one logo and has
        // nothing to select between.
        jPImg.chbSel.setVisible(false);

        jPImg.lDel.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                eliminar((JPImg) e.getComponent().getParent().getParent());
            }

        });

        jPImg.lZoo.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                zoom((JPImg) e.getComponent().getParent().getParent());
            }
        });

    }

    /**
     * After a yes answer only the panel's image is cleared. The company's logo becomes null on the
     * next guardarEmpresa, which takes the logo from jPImg. Answering no, or closing the dialog,
     * keeps the image. An exception from setImagen shows an information dialog and is logged.
     */
    public void eliminar(JPImg jpi) {
        if (JOptionPane.showConfirmDialog(getMainFrame(), "Estás seguro de eliminar la imagen seleccionada?", "Mensaje", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                jpi.setImagen(null);
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(getMainFrame(), "Error al eliminar la imagen", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                Logger.getLogger(DEmpresa.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Does nothing when the panel has no image. Otherwise it shows the image bytes in a DImagen
     * built with the main frame on the first zoom and reused afterwards.
     */
    public void zoom(JPImg jpi) {
        if (jpi.getImagen() != null) {
            if (dImg == null) {
                dImg = new DImagen(getMainFrame(), true);
            }
            dImg.abrir(jpi.getImagen().getImagen());
        }
    }

    /**
     * Used for dropped files. It reads the file with imageToArray using the argument 320, wraps
     * the bytes in a new Imagen with a null first argument and true, and shows it in the given
     * panel. An IOException is only logged and the panel keeps its previous image. The company is
     * unchanged until guardarEmpresa reads the panel.
     */
    public void editar(JPImg jpi, File fFoto) {
        Imagen img;
        try {
            img = new Imagen(null,
                    jalralio.sutil.Imagen.imageToArray(fFoto, 320), true);
            jpi.setImagen(img);
        } catch (IOException ex) {
            Logger.getLogger(DEmpresa.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lets the user pick one image file through a chooser limited to PNG, GIF, JPG and JPEG. Only
     * an approved choice is read; cancelling leaves everything as it was. Any failure while
     * reading is logged and shown as an error dialog, and the old image stays. The new image is
     * shown in jPImg and reaches the company only when guardarEmpresa runs.
     */
    public void editar(JPImg jpi) {
        if (fc == null) {
            fc = new JFileChooser();
            fc.setMultiSelectionEnabled(false);
            String[] ext = new String[]{"PNG", "GIF", "JPG", "JPEG"};
            FileFilter filter = new ExtensionFileFilter("Imágenes PNG, GIF, JPG & JPEG", ext);
            fc.setFileFilter(filter);
        }
        if (fc.showOpenDialog(getMainFrame()) == JFileChooser.APPROVE_OPTION) {
            Imagen img;
            try {
                File fFoto = fc.getSelectedFile();
                img = new Imagen(null,
                        jalralio.sutil.Imagen.imageToArray(fFoto, 320), true);
                jPImg.setImagen(img);
            } catch (Exception ex) {
                Logger.getLogger(DEmpresa.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Error al leer el archivo de imagen", "Mensaje", JOptionPane.ERROR_MESSAGE);
            }

        }
    }

    /**
     * Read by every ${empresa...} binding through the bean property empresa, and by recargar to
     * get the id to reload.
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Replaces the edited company. The property change fires before the logo update, so the bound
     * fields show the new data first and jPImg follows. With a non-null company the logo is always
     * wrapped in a new Imagen, even when getLogo returns null; guardarEmpresa treats an Imagen
     * with null bytes as no logo. Passing null empties the fields through the bindings' unreadable
     * values and clears the image.
     */
    public void setEmpresa(Empresa empresa) {
        Empresa oldEmpresa = this.empresa;
        this.empresa = empresa;
        // Property change support drops an event whose old and new values are equal and non-null.
        // That is why recargar passes through null first instead of setting the reloaded object
        // directly.
        firePropertyChange(PROP_EMPRESA, oldEmpresa, empresa);
        if (empresa != null) {
            jPImg.setImagen(new Imagen(null, empresa.getLogo(), true));
        } else {
            jPImg.setImagen(null);
        }
    }

    /**
     * Invoked as an application framework action on the event thread. Trimming and validation
     * happen here, and the database and web service work is handed to a GlassPaneWorker that
     * covers the main frame while it runs.
     */
    @Action
    public void guardar() {
        // Assumes a loaded empresa; a null nombre, domicilioFiscal or domicilioUbi counts as empty.
        // Trimming first means a name made only of spaces fails the empty check below.
        empresa.setNombre(Objects.toString(empresa.getNombre(), "").trim());
        empresa.setDomicilioFiscal(Objects.toString(empresa.getDomicilioFiscal(), "").trim());
        empresa.setDomicilioUbi(Objects.toString(empresa.getDomicilioUbi(), "").trim());

        // Example: a name of '   ' has already been trimmed to '' above, so the dialog appears and
        // focus returns to tfNom without saving anything.
        if (empresa.getNombre().equals("")) {
            JOptionPane.showMessageDialog(this, "Debes completar el nombre de la empresa", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            tfNom.requestFocus();
            return;
        }

        // Only one combination is refused: a fiscal address with an empty expedition address. For
        // example, domicilioFiscal 'Calle 5' with domicilioUbi null becomes '' above, so the
        // dialog shows, tab index 1 ('Lugar de Expedición', the second tab added in
        // initComponents) is selected and tfDomUbi gets focus. Both empty, or only the expedition
        // address filled, passes.
        if (!empresa.getDomicilioFiscal().equals("") && empresa.getDomicilioUbi().equals("")) {
            JOptionPane.showMessageDialog(this, "Debes completar el domicilio en lugar de expedición,\nsi es el mismo domicilio que ubicación fiscal utiliza el boton copiar", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            tpDom.setSelectedIndex(1);
            tfDomUbi.requestFocus();
            return;
        }


        // The worker is built on this panel and executed with a light grey overlay color at alpha
        // 180 of 255, the main frame, the text 'Guardando... ' and a null last argument. guardar
        // returns right after this call.
        GlassPaneWorker worker = new GuardarEmpresaWorker(this);

        worker.execute(new Color(235, 235, 235, 180), getMainFrame(), "Guardando... ", null);
    }

    // Saves the company and, when it has an API key, sends it to the web service
    final void guardarEmpresa() {
        try {
            // The logo comes from jPImg, not from the Empresa. An image dropped, chosen or deleted
            // since the last load is therefore what gets stored, and an Imagen holding null bytes
            // stores no logo.
            Imagen img = jPImg.getImagen();
            if (img != null && img.getImagen() != null) {
                empresa.setLogo(img.getImagen());
            } else {
                empresa.setLogo(null);
            }
            // Persists the edited Empresa, including every value the READ_WRITE bindings wrote
            // into it and the trimmed fields from guardar.
            empresaController.edit(empresa);
            // The company reloaded here is always the one with id 1, the same record
            // initEntityManagerFactory loads. It is set on the event thread, where the bound
            // fields and the logo are updated.
            Empresa guardada = empresaController.find(1);
            // invokeAndWait blocks this thread until setEmpresa has run, so the web service step
            // below reads the reloaded company. invokeAndWait cannot be called from the event
            // thread itself, so this method has to run on another thread.
            SwingUtilities.invokeAndWait(() -> setEmpresa(guardada));

            // The web service step has its own catch. A failure there is only logged, the database
            // save above stays in place, and no error dialog appears.
            try {
                // Skipped when the API key is null or empty. The values sent are the fiscal name,
                // name, RFC, the fiscal address fields rather than the expedition ones, phone,
                // mobile and mail. The key passes through JalralioException.check first, and any
                // exception from that lands in the catch below.
                if (empresa.getClaveApi() != null
                        && !empresa.getClaveApi().equals("")) {
                    WSEmpresa wse = new WSEmpresa(
                            empresa.getNombreFiscal(),
                            empresa.getNombre(),
                            empresa.getRfc(),
                            empresa.getDomicilioFiscal(),
                            empresa.getNoExt(),
                            empresa.getNoInt(),
                            empresa.getColoniaFiscal(),
                            empresa.getCodigoPostalFiscal(),
                            empresa.getLocalidad(),
                            empresa.getEstadoFiscal(),
                            empresa.getPaisFiscal(),
                            empresa.getTelefono(),
                            empresa.getCelular(),
                            empresa.getMail(),
                            JalralioException.check(empresa.getClaveApi()));
                    JalralioWS.jalralioWS.actualizarEmpresa(wse);
                }
            } catch (Exception ex) {
                Logger.getLogger(PEmpresas.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (Exception ex) {
            // Any failure in edit, find or the reload ends here. It is logged and reported, and
            // the dialog is queued with invokeLater because this method runs off the event thread,
            // as invokeAndWait above requires.
            Logger.getLogger(DEmpresa.class.getName()).log(Level.SEVERE, null, ex);
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, "Error al registrar el cliente", "Mensaje", JOptionPane.ERROR_MESSAGE));
        }
    }

    // The bodies of the @Action methods, as the PEmpresas$AjcClosureN classes run them for the
    // instance they hold.
    static final void guardar_aroundBody0(PEmpresas panel, JoinPoint jp) {
        panel.guardar();
    }

    static final void licencia_aroundBody2(PEmpresas panel, JoinPoint jp) {
        panel.licencia();
    }

    static final void desactivar_aroundBody4(PEmpresas panel, JoinPoint jp) {
        panel.desactivar();
    }

    static final void recargar_aroundBody6(PEmpresas panel, JoinPoint jp) {
        panel.recargar();
    }

    static final void banners_aroundBody8(PEmpresas panel, JoinPoint jp) {
        panel.banners();
    }

    static final void cuentasBanco_aroundBody10(PEmpresas panel, JoinPoint jp) {
        panel.cuentasBanco();
    }

    static final void giro_aroundBody12(PEmpresas panel, JoinPoint jp) {
        panel.giro();
    }

    /**
     * Menu action that shares activar with a click on the license hyperlink while the license is
     * inactive.
     */
    @Action
    public void licencia() {
        activar();
    }

    /**
     * Shows a message and stops when the license is already active. Otherwise it opens the
     * activation dialog, building it once with the main frame and the panel's
     * EntityManagerFactory.
     */
    private void activar() {
        if (JalralioWS.jalralioWS.isActive()) {
            JOptionPane.showMessageDialog(getMainFrame(), "La licencia ya está activada", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (dLic == null) {
            dLic = new DLicWS(getMainFrame(), true, getEntityManagerFactory());
        }
        dLic.abrir();
    }

    /**
     * Mirror of activar: only an active license can be deactivated. An inactive one gets a
     * message, while an active one opens a DDesWS dialog built on first use and reused afterwards.
     */
    @Action
    public void desactivar() {
        if (!JalralioWS.jalralioWS.isActive()) {
            JOptionPane.showMessageDialog(getMainFrame(), "La licencia no puede ser desactivada", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (dDes == null) {
            dDes = new DDesWS(getMainFrame(), true, getEntityManagerFactory());
        }
        dDes.abrir();
    }

    /**
     * Re-reads the current company by its id and does nothing when no company is loaded. Going
     * through null first forces two property changes, so the fields refresh even when find returns
     * an object equal to the current one. Example: empId 1 gives setEmpresa(null), which empties
     * the fields, then setEmpresa(find(1)). If find returns null, the form stays empty.
     */
    @Action
    public void recargar() {
        if (empresa != null) {
            Integer id = empresa.getEmpId();
            setEmpresa(null);
            setEmpresa(empresaController.find(id));
        }
    }

    /**
     * Opens the banners dialog, building it on the first call with the main frame and the panel's
     * EntityManagerFactory and reusing it afterwards.
     */
    @Action
    public void banners() {
        if (dBan == null) {
            dBan = new DBanners(getMainFrame(), true, getEntityManagerFactory());
        }
        dBan.abrir();
    }

    /**
     * The bank accounts dialog is opened through a static call each time. This panel keeps no
     * reference to it.
     */
    @Action
    public void cuentasBanco() {
        DListaCuentasBancarias.abrir(getMainFrame(), true, getEntityManagerFactory());
    }

    /**
     * Opens the giro dialog, built once and kept. Right after abrir returns, recargar re-reads the
     * company, which is how tfGiro picks up a giro stored through the dialog. The same sequence
     * runs from bGiro and from login.
     */
    @Action
    public void giro() {
        if (dGiro == null) {
            dGiro = new DGiro(getMainFrame(), true, getEntityManagerFactory());
        }
        dGiro.abrir();
        recargar();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every field binding below joins this group, and none is active until bindingGroup.bind()
        // at the end of this method. The bindings the constructor creates later are bound one by
        // one instead.
        bindingGroup = new BindingGroup();

        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jLabel9 = new JLabel();
        tfDom = new JTextField();
        jSeparator4 = new JSeparator();
        jLabel23 = new JLabel();
        tfNom = new JTextField();
        jLabel15 = new JLabel();
        tfCiu = new JTextField();
        jLabel24 = new JLabel();
        tfEst = new JTextField();
        jLabel25 = new JLabel();
        tfCP = new JTextField();
        jLabel26 = new JLabel();
        tfTel = new JTextField();
        jLabel28 = new JLabel();
        tfMail = new JTextField();
        tfCel = new JTextField();
        jLabel27 = new JLabel();
        jLabel29 = new JLabel();
        jLabel30 = new JLabel();
        tfNomF = new JTextField();
        tfRFC = new JTextField();
        lRFC = new JLabel();
        tfCURP = new JTextField();
        lCurp = new JLabel();
        jLabel44 = new JLabel();
        tfRegFis = new JTextField();
        tpDom = new JTabbedPane();
        jPanel4 = new JPanel();
        jLabel33 = new JLabel();
        tfDomF = new JTextField();
        jLabel42 = new JLabel();
        tfExt = new JTextField();
        jLabel43 = new JLabel();
        tfInt = new JTextField();
        jLabel41 = new JLabel();
        tfCol = new JTextField();
        jLabel40 = new JLabel();
        tfLoc = new JTextField();
        jLabel37 = new JLabel();
        tfCPF = new JTextField();
        jLabel34 = new JLabel();
        tfCiuF = new JTextField();
        jLabel35 = new JLabel();
        tfEstF = new JTextField();
        jLabel36 = new JLabel();
        tfPais = new JTextField();
        jPanel6 = new JPanel();
        jLabel45 = new JLabel();
        tfDomUbi = new JTextField();
        jLabel46 = new JLabel();
        tfExtUbi = new JTextField();
        jLabel47 = new JLabel();
        tfIntUbi = new JTextField();
        jLabel48 = new JLabel();
        tfColUbi = new JTextField();
        jLabel49 = new JLabel();
        tfLocUbi = new JTextField();
        jLabel50 = new JLabel();
        tfCPUbi = new JTextField();
        jLabel51 = new JLabel();
        tfCiuUbi = new JTextField();
        jLabel52 = new JLabel();
        tfEstUbi = new JTextField();
        jLabel53 = new JLabel();
        tfPaisUbi = new JTextField();
        bCopy = new JButton();
        jLabel54 = new JLabel();
        tfCuenta = new JTextField();
        jLabel38 = new JLabel();
        tfGiro = new JTextField();
        jSeparator5 = new JSeparator();
        bGiro = new JButton();
        jPImg = new JPImg();

        setOpaque(false);
        setLayout(new BorderLayout());

        // Only vertical scrolling is allowed. The horizontal bar is never shown and the vertical
        // one always is, so the form width follows the panel and a short window scrolls down
        // through the rows.
        jScrollPane1.setBorder(null);
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        jPanel1.setBackground(new Color(255, 255, 255));

        jLabel9.setFont(new Font("Lucida Sans", 1, 12));
        jLabel9.setText("Domicilio:");

        tfDom.setColumns(120);
        tfDom.setFont(new Font("Lucida Sans", 1, 12));

        // Pattern used by every text field: a READ_WRITE binding from this panel's ${empresa.x}
        // path to the field text. Edits are written into the Empresa object, and a new Empresa set
        // through setEmpresa refreshes the field. A null value, or a path that cannot be read such
        // as any path while empresa is null, shows an empty string.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.domicilio}"), tfDom, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Every editable field sends focus gained and lost events to focusGained and focusLost,
        // and typed keys to limitar. Those three methods therefore decide the behaviour of all
        // fields at once.
        tfDom.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfDom.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel23.setFont(new Font("Lucida Sans", 1, 12));
        jLabel23.setText("Nombre:");

        tfNom.setColumns(120);
        tfNom.setFont(new Font("Lucida Sans", 1, 12));

        // guardar requires this name to be non-blank after trimming, and returns focus here when
        // it is empty.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.nombre}"), tfNom, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfNom.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfNom.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel15.setFont(new Font("Lucida Sans", 1, 12));
        jLabel15.setText("Ciudad:");

        tfCiu.setColumns(120);
        tfCiu.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.ciudad}"), tfCiu, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCiu.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCiu.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel24.setFont(new Font("Lucida Sans", 1, 12));
        jLabel24.setText("Estado:");

        tfEst.setColumns(45);
        tfEst.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.estado}"), tfEst, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfEst.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfEst.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel25.setFont(new Font("Lucida Sans", 1, 12));
        jLabel25.setText("C.P.:");

        tfCP.setColumns(10);
        tfCP.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.codigoPostal}"), tfCP, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCP.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCP.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel26.setFont(new Font("Lucida Sans", 1, 12));
        jLabel26.setText("Télefono:");

        tfTel.setColumns(45);
        tfTel.setFont(new Font("Lucida Sans", 1, 12));

        // telefono is one of the values guardarEmpresa sends to the web service when an API key is
        // set.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.telefono}"), tfTel, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfTel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfTel.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel28.setFont(new Font("Lucida Sans", 1, 12));
        jLabel28.setText("eMail:");

        tfMail.setColumns(255);
        tfMail.setFont(new Font("Lucida Sans", 1, 12));

        // mail is also sent to the web service by guardarEmpresa.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.mail}"), tfMail, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfMail.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfMail.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        tfCel.setColumns(45);
        tfCel.setFont(new Font("Lucida Sans", 1, 12));

        // celular goes to the web service as well, next to telefono.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.celular}"), tfCel, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCel.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel27.setFont(new Font("Lucida Sans", 1, 12));
        jLabel27.setText("Celular:");

        jLabel29.setFont(new Font("Lucida Sans", 1, 12));
        jLabel29.setForeground(new Color(0, 102, 0));
        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel29.setText("Datos Fiscales");

        jLabel30.setFont(new Font("Lucida Sans", 1, 12));
        jLabel30.setText("Nombre:");

        tfNomF.setColumns(120);
        tfNomF.setFont(new Font("Lucida Sans", 1, 12));

        // nombreFiscal is the first value guardarEmpresa passes into WSEmpresa when an API key is
        // set.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.nombreFiscal}"), tfNomF, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfNomF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfNomF.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        tfRFC.setColumns(45);
        tfRFC.setFont(new Font("Lucida Sans", 1, 12));

        // rfc is sent to the web service too. The label beside this field is re-bound to
        // Propiedades in the constructor, so its caption can differ from the 'R.F.C.:' set here.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.rfc}"), tfRFC, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfRFC.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfRFC.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        lRFC.setFont(new Font("Lucida Sans", 1, 12));
        lRFC.setText("R.F.C.:");

        tfCURP.setColumns(45);
        tfCURP.setFont(new Font("Lucida Sans", 1, 12));

        // curp is stored with the company but is not among the values guardarEmpresa sends to the
        // web service.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.curp}"), tfCURP, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCURP.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCURP.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        lCurp.setFont(new Font("Lucida Sans", 1, 12));
        lCurp.setText("C.U.R.P.:");

        jLabel44.setFont(new Font("Lucida Sans", 1, 12));
        jLabel44.setText("Régimen Fiscal:");

        tfRegFis.setColumns(120);
        tfRegFis.setFont(new Font("Lucida Sans", 1, 12));

        // regimen is stored with the company but is not among the values guardarEmpresa sends to
        // the web service.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.regimen}"), tfRegFis, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfRegFis.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfRegFis.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        // Tabs sit at the bottom of the pane. Their insertion order fixes the indices guardar
        // relies on: index 0 is the fiscal address tab added below, and index 1 is the expedition
        // address tab.
        tpDom.setBorder(new SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        tpDom.setTabPlacement(JTabbedPane.BOTTOM);
        tpDom.setFont(new Font("Lucida Sans", 1, 12));

        jPanel4.setOpaque(false);

        jLabel33.setFont(new Font("Lucida Sans", 1, 12));
        jLabel33.setText("Domicilio:");

        tfDomF.setColumns(120);
        tfDomF.setFont(new Font("Lucida Sans", 1, 12));

        // domicilioFiscal. When it is non-blank, guardar also requires domicilioUbi and refuses to
        // save without it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.domicilioFiscal}"), tfDomF, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfDomF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfDomF.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel42.setFont(new Font("Lucida Sans", 1, 12));
        jLabel42.setText("No. Ext:");

        tfExt.setColumns(45);
        tfExt.setFont(new Font("Lucida Sans", 1, 12));

        // noExt is sent to the web service and is copied into tfExtUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.noExt}"), tfExt, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfExt.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfExt.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel43.setFont(new Font("Lucida Sans", 1, 12));
        jLabel43.setText("No. Int:");

        tfInt.setColumns(45);
        tfInt.setFont(new Font("Lucida Sans", 1, 12));

        // noInt is sent to the web service and is copied into tfIntUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.noInt}"), tfInt, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfInt.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfInt.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel41.setFont(new Font("Lucida Sans", 1, 12));
        jLabel41.setText("Colonia:");

        tfCol.setColumns(120);
        tfCol.setFont(new Font("Lucida Sans", 1, 12));

        // coloniaFiscal is sent to the web service and is copied into tfColUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.coloniaFiscal}"), tfCol, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCol.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCol.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel40.setFont(new Font("Lucida Sans", 1, 12));
        jLabel40.setText("Localidad:");

        tfLoc.setColumns(120);
        tfLoc.setFont(new Font("Lucida Sans", 1, 12));

        // localidad is sent to the web service and is copied into tfLocUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.localidad}"), tfLoc, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfLoc.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfLoc.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel37.setFont(new Font("Lucida Sans", 1, 12));
        jLabel37.setText("Cód Pos:");

        tfCPF.setColumns(10);
        tfCPF.setFont(new Font("Lucida Sans", 1, 12));

        // codigoPostalFiscal is sent to the web service and is copied into tfCPUbi by the copy
        // button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.codigoPostalFiscal}"), tfCPF, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCPF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCPF.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel34.setFont(new Font("Lucida Sans", 1, 12));
        jLabel34.setText("Ciudad:");

        tfCiuF.setColumns(120);
        tfCiuF.setFont(new Font("Lucida Sans", 1, 12));

        // ciudadFiscal is copied into tfCiuUbi by the copy button, but it is not among the fiscal
        // values guardarEmpresa sends to the web service.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.ciudadFiscal}"), tfCiuF, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCiuF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCiuF.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel35.setFont(new Font("Lucida Sans", 1, 12));
        jLabel35.setText("Estado:");

        tfEstF.setColumns(45);
        tfEstF.setFont(new Font("Lucida Sans", 1, 12));

        // estadoFiscal is sent to the web service and is copied into tfEstUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.estadoFiscal}"), tfEstF, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfEstF.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfEstF.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel36.setFont(new Font("Lucida Sans", 1, 12));
        jLabel36.setText("País:");

        tfPais.setColumns(45);
        tfPais.setFont(new Font("Lucida Sans", 1, 12));

        // paisFiscal is sent to the web service and is copied into tfPaisUbi by the copy button.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.paisFiscal}"), tfPais, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfPais.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfPais.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        // Rows: street with exterior and interior numbers, colonia, localidad with postal code,
        // city with state, and country. tfExt and tfInt keep a fixed 68-pixel width, since their
        // minimum and maximum equal that preferred size, while the street field takes the spare
        // width.
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel33)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfDomF, GroupLayout.DEFAULT_SIZE, 526, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel42)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfExt, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel43)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfInt, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel41)
                        .addGap(16, 16, 16)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(tfCol, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(tfLoc, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel37)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(tfCPF, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE))))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel40)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel36)
                                .addGap(39, 39, 39)
                                .addComponent(tfPais, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                            .addGroup(Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel34)
                                .addGap(20, 20, 20)
                                .addComponent(tfCiuF, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel35)
                        .addGap(14, 14, 14)
                        .addComponent(tfEstF, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each row is aligned on the text baseline. The closing gap grows to take any extra
        // height, so the rows stay packed at the top of the tab.
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel33)
                    .addComponent(tfDomF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel42)
                    .addComponent(tfExt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel43)
                    .addComponent(tfInt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel41)
                    .addComponent(tfCol, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel40)
                    .addComponent(tfLoc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel37)
                    .addComponent(tfCPF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel34)
                    .addComponent(tfCiuF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfEstF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel35))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfPais, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel36))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // First tab, index 0, holding the fiscal address fields.
        tpDom.addTab("Ubicación Fiscal", jPanel4);

        jPanel6.setOpaque(false);

        jLabel45.setFont(new Font("Lucida Sans", 1, 12));
        jLabel45.setText("Domicilio:");

        tfDomUbi.setColumns(120);
        tfDomUbi.setFont(new Font("Lucida Sans", 1, 12));

        // domicilioUbi. guardar selects this tab and moves focus here when a fiscal address is
        // present and this one is empty.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.domicilioUbi}"), tfDomUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfDomUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfDomUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel46.setFont(new Font("Lucida Sans", 1, 12));
        jLabel46.setText("No. Ext:");

        tfExtUbi.setColumns(45);
        tfExtUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.noExtUbi}"), tfExtUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfExtUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfExtUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel47.setFont(new Font("Lucida Sans", 1, 12));
        jLabel47.setText("No. Int:");

        tfIntUbi.setColumns(45);
        tfIntUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.noIntUbi}"), tfIntUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfIntUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfIntUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel48.setFont(new Font("Lucida Sans", 1, 12));
        jLabel48.setText("Colonia:");

        tfColUbi.setColumns(120);
        tfColUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.coloniaUbi}"), tfColUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfColUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfColUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel49.setFont(new Font("Lucida Sans", 1, 12));
        jLabel49.setText("Localidad:");

        tfLocUbi.setColumns(120);
        tfLocUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.localidadUbi}"), tfLocUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfLocUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfLocUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel50.setFont(new Font("Lucida Sans", 1, 12));
        jLabel50.setText("Cód Pos:");

        tfCPUbi.setColumns(10);
        tfCPUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.codigoPostalUbi}"), tfCPUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCPUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCPUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel51.setFont(new Font("Lucida Sans", 1, 12));
        jLabel51.setText("Ciudad:");

        tfCiuUbi.setColumns(120);
        tfCiuUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.ciudadUbi}"), tfCiuUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCiuUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCiuUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel52.setFont(new Font("Lucida Sans", 1, 12));
        jLabel52.setText("Estado:");

        tfEstUbi.setColumns(45);
        tfEstUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.estadoUbi}"), tfEstUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfEstUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfEstUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel53.setFont(new Font("Lucida Sans", 1, 12));
        jLabel53.setText("País:");

        tfPaisUbi.setColumns(45);
        tfPaisUbi.setFont(new Font("Lucida Sans", 1, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.paisUbi}"), tfPaisUbi, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfPaisUbi.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfPaisUbi.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        bCopy.setFont(new Font("Lucida Sans", 1, 12));
        bCopy.setText("Copiar desde Ubicación Fiscal");
        // The button fills the expedition fields from the fiscal tab, giving a direct way to meet
        // guardar's rule when both addresses are the same.
        bCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // Same grid as the fiscal tab. The copy button shares the state column on the country row,
        // after a 100-pixel gap, at a fixed 281 pixels.
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel45)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfDomUbi, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel46)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfExtUbi, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel47)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfIntUbi, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel48)
                        .addGap(16, 16, 16)
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(tfColUbi, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(tfLocUbi, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel50)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(tfCPUbi))))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel49)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel53)
                                .addGap(39, 39, 39)
                                .addComponent(tfPaisUbi, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                            .addGroup(Alignment.LEADING, jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel51)
                                .addGap(20, 20, 20)
                                .addComponent(tfCiuUbi, GroupLayout.PREFERRED_SIZE, 335, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel52)
                                .addGap(14, 14, 14)
                                .addComponent(tfEstUbi, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(100, 100, 100)
                                .addComponent(bCopy, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 56, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel45)
                    .addComponent(tfDomUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel46)
                    .addComponent(tfExtUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel47)
                    .addComponent(tfIntUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel48)
                    .addComponent(tfColUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel49)
                    .addComponent(tfLocUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel50)
                    .addComponent(tfCPUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel51)
                    .addComponent(tfCiuUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfEstUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel52))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfPaisUbi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel53)
                    .addComponent(bCopy))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Second tab, index 1, selected by guardar when the expedition address is missing.
        tpDom.addTab("Lugar de Expedición", jPanel6);

        jLabel54.setFont(new Font("Lucida Sans", 1, 12));
        jLabel54.setText("Info Adicional:");

        tfCuenta.setColumns(120);
        tfCuenta.setFont(new Font("Lucida Sans", 1, 12));

        // The "Info Adicional" field holds empresa.cuenta.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.cuenta}"), tfCuenta, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        tfCuenta.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                PEmpresas.this.focusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                PEmpresas.this.focusLost(evt);
            }
        });
        tfCuenta.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                limitar(evt);
            }
        });

        jLabel38.setFont(new Font("Lucida Sans", 1, 12));
        jLabel38.setForeground(new Color(0, 0, 102));
        jLabel38.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel38.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/giro16.png"))); // NOI18N
        jLabel38.setText("Giro Comercial:");

        // The giro field cannot be typed into. It changes only through the giro dialog followed by
        // recargar.
        tfGiro.setEditable(false);
        tfGiro.setBackground(new Color(235, 235, 235));
        tfGiro.setFont(new Font("Lucida Sans", 1, 12));

        // Shows otroGiro when giro is exactly 'OTRO', and giro otherwise. For example, giro 'OTRO'
        // with otroGiro 'Consultoría' shows 'Consultoría', while giro 'COMERCIO' shows 'COMERCIO'.
        // A null result or an unreadable path shows an empty string.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${empresa.giro == 'OTRO' ? empresa.otroGiro : empresa.giro}"), tfGiro, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        bGiro.setFont(new Font("Lucida Sans", 1, 12));
        bGiro.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/edit16.png"))); // NOI18N
        bGiro.setToolTipText("Cambiar Giro Comercial");
        // The edit button next to the giro field runs the same giro sequence as the action: open
        // the dialog, then reload.
        bGiro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bGiroActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Top to bottom: the giro row, a separator, the name, address and city-with-state rows
        // beside the logo, postal code with phone and mobile, mail, a separator, the 'Datos
        // Fiscales' heading, fiscal name, RFC with CURP, additional info, tax regime and the
        // address tabs. The logo panel is fixed at 120 pixels wide.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tpDom)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel44)
                    .addComponent(jLabel54))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tfRegFis, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addComponent(tfCuenta, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel9)
                    .addComponent(jLabel23)
                    .addComponent(jLabel15)
                    .addComponent(jLabel25)
                    .addComponent(jLabel28))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tfMail, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(tfCP, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel26)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfTel, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel27)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfCel, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                                .addGap(4, 4, 4))
                            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                    .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(tfCiu, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel24)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(tfEst, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(tfDom, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)))
                        .addComponent(jPImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel30)
                    .addComponent(lRFC, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(tfNomF, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(tfRFC, GroupLayout.PREFERRED_SIZE, 318, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lCurp)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfCURP, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)))
                .addGap(6, 6, 6))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator4)
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel38)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tfGiro)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(bGiro)
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator5)
                .addContainerGap())
        );
        // The logo panel is fixed at 101 pixels high. It sits in a trailing group beside the
        // separator and the first three rows, followed by a 12-pixel gap before the postal code
        // row.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(bGiro)
                    .addComponent(tfGiro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel38))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jSeparator5, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel23)
                            .addComponent(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(tfDom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel15)
                            .addComponent(tfCiu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfEst, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel24)))
                    .addComponent(jPImg, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel25)
                    .addComponent(tfCP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel26)
                    .addComponent(tfTel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel27))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfMail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel28))
                .addGap(8, 8, 8)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel29)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel30)
                    .addComponent(tfNomF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lRFC)
                    .addComponent(tfRFC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lCurp)
                    .addComponent(tfCURP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(jLabel54)
                    .addComponent(tfCuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel44)
                    .addComponent(tfRegFis, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tpDom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The whole form panel scrolls inside jScrollPane1, which fills the centre of this panel.
        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);

        // Activates all bindings in the group at once, after every field exists. empresa is still
        // null at this point, so every field starts empty until initEntityManagerFactory loads a
        // company.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    private void bGiroActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bGiroActionPerformed
        // Same path as the giro action, including the reload afterwards.
        giro();
    }//GEN-LAST:event_bGiroActionPerformed

    /**
     * Copies field text, not Empresa properties: each of the nine fiscal fields goes into its
     * expedition twin, for example tfCPF into tfCPUbi and tfPais into tfPaisUbi. The READ_WRITE
     * bindings then carry each new text into the matching ...Ubi property, so guardar sees
     * domicilioUbi filled.
     */
    private void bCopyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCopyActionPerformed
        tfDomUbi.setText(tfDomF.getText());
        tfExtUbi.setText(tfExt.getText());
        tfIntUbi.setText(tfInt.getText());
        tfColUbi.setText(tfCol.getText());
        tfLocUbi.setText(tfLoc.getText());
        tfCPUbi.setText(tfCPF.getText());
        tfCiuUbi.setText(tfCiuF.getText());
        tfEstUbi.setText(tfEstF.getText());
        tfPaisUbi.setText(tfPais.getText());
    }//GEN-LAST:event_bCopyActionPerformed

    private void focusGained(FocusEvent evt) {//GEN-FIRST:event_focusGained
        // Shared by every editable field when it gains focus. The behaviour comes entirely from
        // Focus.gainFocus.
        Focus.gainFocus(evt);
    }//GEN-LAST:event_focusGained

    private void focusLost(FocusEvent evt) {//GEN-FIRST:event_focusLost
        // Shared by every editable field when it loses focus. The behaviour comes entirely from
        // Focus.looseFocus.
        Focus.looseFocus(evt);
    }//GEN-LAST:event_focusLost

    private void limitar(KeyEvent evt) {//GEN-FIRST:event_limitar
        // Shared by every editable field for each typed key. The behaviour comes entirely from
        // Limite.limitar.
        Limite.limitar(evt);
    }//GEN-LAST:event_limitar

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    private javax.swing.JButton bCopy;
    private javax.swing.JButton bGiro;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel9;
    /**
     * The logo panel. It is the logo source for guardarEmpresa, the drop target set up in the
     * constructor, the holder of the edit, delete and zoom labels, and the panel setEmpresa fills.
     */
    private jalralio.smodulos.comp.JPImg jPImg;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JLabel lCurp;
    private javax.swing.JLabel lRFC;
    private javax.swing.JTextField tfCP;
    private javax.swing.JTextField tfCPF;
    private javax.swing.JTextField tfCPUbi;
    private javax.swing.JTextField tfCURP;
    private javax.swing.JTextField tfCel;
    private javax.swing.JTextField tfCiu;
    private javax.swing.JTextField tfCiuF;
    private javax.swing.JTextField tfCiuUbi;
    private javax.swing.JTextField tfCol;
    private javax.swing.JTextField tfColUbi;
    private javax.swing.JTextField tfDom;
    private javax.swing.JTextField tfDomF;
    private javax.swing.JTextField tfDomUbi;
    private javax.swing.JTextField tfEst;
    private javax.swing.JTextField tfEstF;
    private javax.swing.JTextField tfEstUbi;
    private javax.swing.JTextField tfExt;
    private javax.swing.JTextField tfExtUbi;
    private javax.swing.JTextField tfGiro;
    private javax.swing.JTextField tfInt;
    private javax.swing.JTextField tfIntUbi;
    private javax.swing.JTextField tfLoc;
    private javax.swing.JTextField tfLocUbi;
    private javax.swing.JTextField tfMail;
    private javax.swing.JTextField tfNom;
    private javax.swing.JTextField tfNomF;
    private javax.swing.JTextField tfPais;
    private javax.swing.JTextField tfPaisUbi;
    private javax.swing.JTextField tfRFC;
    private javax.swing.JTextField tfRegFis;
    private javax.swing.JTextField tfCuenta;
    private javax.swing.JTextField tfTel;
    private javax.swing.JTabbedPane tpDom;
    // End of variables declaration//GEN-END:variables

    public void login() {
        // Prints a fixed line to standard output on each login before checking the company.
        System.out.println("Login Empresa");
        // Requires a loaded company. The giro dialog opens only when there is an API key and the
        // giro is null or empty.
        if (empresa.getClaveApi() != null && !empresa.getClaveApi().equals("") && (empresa.getGiro() == null || empresa.getGiro().equals(""))) {
            // Example: with an API key 'k' and giro null, the giro dialog opens, and its closing
            // recargar shows the chosen giro. With an empty key, no dialog opens whatever the giro
            // is.
            giro();
        }
    }

    public void recuperarFocus() {
    }

    /**
     * Each time the panel is selected, recargar replaces the bound object with what find returns
     * for the current id. A null empresa makes it do nothing.
     */
    public void onSelected() {
        recargar();
    }

    /**
     * Sets the factory on all three controllers before the first find, then loads the record with
     * id 1 through setEmpresa, which fills the bound fields and the logo. This is where empresa
     * first becomes non-null, and guardar, guardarEmpresa and login rely on that.
     */
    public void initEntityManagerFactory(EntityManagerFactory emf) {
        empresaController.setEntityManagerFactory(emf);
        subversionController.setEntityManagerFactory(emf);
        gemisiController.setEntityManagerFactory(emf);
        setEmpresa(empresaController.find(1));

    }
}
