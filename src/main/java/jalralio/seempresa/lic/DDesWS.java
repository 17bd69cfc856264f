/*
 * Runs a license deactivation dialog with two actions: asking the remote service to issue a
 * deactivation code, and submitting the code the user types. The tfCodDes text field is bound
 * read-write to the codDes property, so typing updates codDes and setCodDes updates the field;
 * desactivar reads the code only through codDes. Each action looks up the company with key 1 and
 * the matching Gemisi row, and acts only when that row's getAktif() is non-null. A successful
 * deactivation clears the row's activation fields, marks JalralioWS inactive, saves the row and
 * closes the framework. Remote and service failures are logged and shown in message boxes.
 */
package jalralio.seempresa.lic;

import java.awt.Frame;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.JOptionPane;

import jalralio.sacciones.ActionService;
import jalralio.sacciones.JalralioException;
import jalralio.smodulos.controller.EmpresaController;
import jalralio.smodulos.controller.GemisiController;
import jalralio.smodulos.controller.SubversionController;
import jalralio.smodulos.jpa.Empresa;
import jalralio.smodulos.jpa.Gemisi;
import jalralio.ssicarws.JalralioExceptionWS;
import jalralio.ssicarws.JalralioWS;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;

/**
 * Dialog that sends a license deactivation request and applies a deactivation code. Both actions
 * use the Gemisi row whose checked getDiu() equals JalralioWS.uuid.
 */
public final class DDesWS extends javax.swing.JDialog {

    /**
     * Deactivation code mirrored from tfCodDes by the binding; it stays null until abrir sets it
     * or the user types, and abrir resets it to an empty string each time the dialog opens.
     */
    private String codDes;
    /**
     * Property name sent by setCodDes; it must match the "${codDes}" expression in the binding,
     * because the binding updates the field only on change events with this name.
     */
    public static final String PROP_CODDES = "codDes";

    /**
     * Factory received by the constructor and handed to the three controllers there.
     */
    private EntityManagerFactory emf;

    private EmpresaController empresaController;
    private GemisiController gemisiController;
    private SubversionController subversionController;

    /**
     * Creates new form DDesWS
     */
    public DDesWS(java.awt.Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);

        // The controllers are created before initComponents, but they get their factory only after
        // the form is built.
        this.empresaController = new EmpresaController();
        this.gemisiController = new GemisiController();
        this.subversionController = new SubversionController();
        Dialogo.addEscapeListener(this);
        // Builds the components and binds tfCodDes to codDes; codDes is still null here, so the
        // field starts empty because of the binding's null value.
        initComponents();
        this.emf = emf;

        // Each controller needs the factory before find, findAll or editar can run; the actions
        // run only after the constructor returns and the user clicks or presses Enter.
        this.empresaController.setEntityManagerFactory(emf);
        this.gemisiController.setEntityManagerFactory(emf);
        this.subversionController.setEntityManagerFactory(emf);
    }

    /**
     * Devuelve codDes.
     *
     * @return codDes
     */
    public String getCodDes() {
        return codDes;
    }

    /**
     * Establece codDes.
     *
     * @param codDes nuevo valor de codDes
     */
    public void setCodDes(String codDes) {
        // The old value is kept so the event carries both values; Component.firePropertyChange
        // sends nothing when the old and new values are non-null and equal.
        String oldCodDes = this.codDes;
        this.codDes = codDes;
        firePropertyChange(PROP_CODDES, oldCodDes, codDes);
    }

    /**
     * Clears the code, puts focus on the code field, centres the dialog on its owner and shows it.
     */
    public void abrir() {
        // Going through null makes the change to "" a real change even when codDes already holds
        // "". For example, "" to null fires an event, then null to "" fires another, so the
        // binding always clears the field.
        setCodDes(null);
        setCodDes("");
        tfCodDes.requestFocus();
        setLocationRelativeTo(getParent());
        // When the dialog was created modal, this call blocks until the dialog is hidden or
        // disposed.
        setVisible(true);
    }

    /**
     * Sends a request for a deactivation code built from the matching row's getDiu() and the
     * company's getClaveApi(); nothing local is changed, whatever the outcome.
     */
    private void solicitarDesactivaion() {

        // Company with key 1; its getClaveApi() is the second argument to the remote service.
        Empresa e = (Empresa) empresaController.find(1);
        // Yields null when no Gemisi row matches the current JalralioWS.uuid.
        Gemisi gem = gemisiController.findAll().stream()
                .filter(g -> JalralioWS.uuid.equals(JalralioException.check(g.getDiu())))
                .findFirst().orElse(null);

        // Without a matching row, or with a null getAktif(), no remote call is made and an error
        // box parented on the owner frame is shown instead.
        if (gem != null && gem.getAktif() != null) {
            try {
                // Both identifiers pass through JalralioException.check before they are sent, the
                // same way the filter above checks getDiu().
                JalralioWS.jalralioWS.solicitudDesactivacion(JalralioException.check(gem.getDiu()), JalralioException.check(e.getClaveApi()));
                JOptionPane.showMessageDialog(this, "La solicitud ha sido enviada, ponte en contacto con un asesor de JALRALIO para que obtengas el código de desactivación", "Mensaje", JOptionPane.INFORMATION_MESSAGE);

            } catch (RemoteException ex) {
                // A RemoteException is treated as a connection problem; the user sees a fixed
                // message rather than the exception text.
                Logger.getLogger(DDesWS.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Verifica tu conexión a Internet", "Mensaje", JOptionPane.ERROR_MESSAGE);
            } catch (JalralioExceptionWS ex) {
                // Service-side errors carry their own message, which is shown to the user as
                // given.
                Logger.getLogger(DDesWS.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, ex.getMensajeError(), "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog((Frame) getParent(), "No es posible solicitar un código de desactivación", "Mensaje", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Submits codDes to the remote service and, if it is accepted, clears the local activation and
     * closes the framework; this method is reached from the button and from Enter in the code
     * field.
     */
    public void desactivar() {

        // The binding keeps codDes in step with the typed text, so an empty field stops here
        // before any database lookup or remote call. No length or format is checked locally.
        if (codDes.equals("")) {
            JOptionPane.showMessageDialog(this, "Debes completar el código de desactivación", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        Empresa e = (Empresa) empresaController.find(1);
        // The row is looked up again on every call instead of reusing a stored one, so it reflects
        // the rows present at the moment of the click.
        Gemisi gem = gemisiController.findAll().stream()
                .filter(g -> JalralioWS.uuid.equals(JalralioException.check(g.getDiu())))
                .findFirst().orElse(null);

        if (gem != null && gem.getAktif() != null) {
            try {
                // The remote call goes first. If it throws, the local row and JalralioWS state are
                // left untouched.
                JalralioWS.jalralioWS.desactivarLicencia(JalralioException.check(gem.getDiu()), JalralioException.check(e.getClaveApi()), codDes);
                // Clears the activation fields only in memory; they reach the database through
                // gemisiController.editar below.
                gem.setAktif(null);
                gem.setEpyt(null);
                // Marks the shared service object inactive for the running session before the row
                // is saved.
                JalralioWS.jalralioWS.setActive(false);
                gemisiController.editar(gem);
                // The message box is modal, so the user reads it before closeFramework runs.
                JOptionPane.showMessageDialog(this, "La desactivación de la licencia ha sido completada, JALRALIO se cerrará lo puedes abrir de nuevo en periodo de prueba", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                ActionService.closeFramework();
                setVisible(false);
            } catch (RemoteException ex) {
                Logger.getLogger(DDesWS.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Verifica tu conexión a Internet", "Mensaje", JOptionPane.ERROR_MESSAGE);
            } catch (JalralioExceptionWS ex) {
                Logger.getLogger(DDesWS.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, ex.getMensajeError(), "Mensaje", JOptionPane.ERROR_MESSAGE);
            } catch (Exception ex) {
                Logger.getLogger(DDesWS.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "Error al desactivar", "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            // Same rule as in solicitarDesactivaion: deactivation needs a matching row with a
            // non-null getAktif().
            JOptionPane.showMessageDialog((Frame) getParent(), "No es posible desactivar la licencia", "Mensaje", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group must exist before the codDes binding is added to it below; it is bound once,
        // near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        tfCodDes = new javax.swing.JTextField();
        lBuscar2 = new javax.swing.JLabel();
        bSig = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        bSol = new javax.swing.JButton();

        // Closing the window disposes the dialog; abrir can still show it again later.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Desactivación");
        setResizable(false);

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        jPanel2.setBackground(new java.awt.Color(235, 235, 235));
        jPanel2.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        // Five columns sets only the preferred width; the row layout below can stretch the field.
        tfCodDes.setColumns(5);
        tfCodDes.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        tfCodDes.setName("tfCodDes"); // NOI18N

        // READ_WRITE means edits flow both ways between this dialog's codDes property and the
        // field's text property.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${codDes}"), tfCodDes, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // A null codDes shows as empty text, which is what abrir's first setCodDes(null) produces.
        binding.setSourceNullValue("");
        // If the source property cannot be read, the field also shows empty text.
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // Pressing Enter in the field takes the same path as the Desactivar button.
        tfCodDes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfCodDesActionPerformed(evt);
            }
        });
        tfCodDes.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tfCodDesFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfCodDesFocusLost(evt);
            }
        });

        lBuscar2.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        // The icon must be on the classpath at this path; getResource returns null otherwise, and
        // the ImageIcon constructor then fails.
        lBuscar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/seempresa/resources/desLicense16.png"))); // NOI18N
        lBuscar2.setText("Código de Desactivación:");
        lBuscar2.setName("lBuscar2"); // NOI18N

        bSig.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        bSig.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/seempresa/resources/select16.png"))); // NOI18N
        bSig.setText("Desactivar");
        bSig.setName("bSig"); // NOI18N
        bSig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSigActionPerformed(evt);
            }
        });

        // One row holding the label, field and button, separated by related gaps and centred
        // vertically; the lower vertical gap can grow.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfCodDes)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bSig)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lBuscar2)
                    .addComponent(tfCodDes, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bSig))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jLabel1.setFont(new java.awt.Font("Lucida Sans", 1, 16)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 102));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Llama para obtener tu código de desactivación<br>(01) (555) 010 0001<br>(01) (555) 010 0002</html>");
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 153, 0));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The eight-character length in this text is not enforced anywhere in this class.
        jLabel2.setText("<html><center>El código de desactivación será otorgado por un asesor de JALRALIO y consta de 8 caracteres</center></html>");
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel3.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 102));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("La desactivación de la licencia se hace sólo en caso de ser necesario");
        jLabel3.setName("jLabel3"); // NOI18N

        bSol.setFont(new java.awt.Font("Lucida Sans", 1, 12)); // NOI18N
        bSol.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/seempresa/resources/detener16.png"))); // NOI18N
        bSol.setText("Solicitar Código de Desactivación");
        bSol.setName("bSol"); // NOI18N
        bSol.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSolActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        // jLabel2 is fixed at 454 pixels and pushed right by a gap of at least 14; jPanel2 has a
        // 6-pixel left gap and stretches; jLabel1 and jLabel3 stretch, and bSol stays 262 wide.
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pContLayout.createSequentialGroup()
                        .addContainerGap(14, Short.MAX_VALUE)
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 454, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pContLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(pContLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, javax.swing.GroupLayout.Alignment.CENTER, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(bSol, javax.swing.GroupLayout.Alignment.CENTER, javax.swing.GroupLayout.PREFERRED_SIZE, 262, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Top to bottom: jLabel1, bSol at 33 high, jLabel2 at 49 high, the code row panel, then
        // jLabel3, with at least 18 pixels below it.
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bSol, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addContainerGap(18, Short.MAX_VALUE))
        );

        // The content pane holds only pCont, which fills it in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Binding only after every component is configured pushes the current codDes into the
        // field and starts listening for edits.
        bindingGroup.bind();

        // The dialog takes its preferred layout size, and because it is not resizable this is its
        // final size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tfCodDesFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfCodDesFocusGained
        Focus.gainFocus(evt);
    }//GEN-LAST:event_tfCodDesFocusGained

    private void tfCodDesFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfCodDesFocusLost
        Focus.looseFocus(evt);
    }//GEN-LAST:event_tfCodDesFocusLost

    /**
     * Click on the Desactivar button.
     */
    private void bSigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bSigActionPerformed
        desactivar();
    }//GEN-LAST:event_bSigActionPerformed

    private void tfCodDesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfCodDesActionPerformed
        desactivar();
    }//GEN-LAST:event_tfCodDesActionPerformed

    /**
     * The request button only asks for a code; applying the code is done through desactivar.
     */
    private void bSolActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bSolActionPerformed
        solicitarDesactivaion();
    }//GEN-LAST:event_bSolActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bSig;
    /**
     * Button that sends the deactivation code request.
     */
    private javax.swing.JButton bSol;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel lBuscar2;
    private javax.swing.JPanel pCont;
    /**
     * Code entry field whose text is bound to codDes.
     */
    private javax.swing.JTextField tfCodDes;
    /**
     * Holds the single codDes binding.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
