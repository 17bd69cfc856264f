/*
 * Shows one shared dialog that lists bank accounts in a table and lets the user search, add, edit
 * and delete them. The constructor connects a CuentaBancariaController to the given
 * EntityManagerFactory and loads its list. abrir reuses that instance and re-reads the list each
 * time it opens. Beans Binding keeps the widgets in step: the table reads the listaCuentas
 * property, and the search field reads and writes the controller's busqueda. Every change path
 * ends by taking the controller's list and resetting listaCuentas, and the property-change event
 * from that reset redraws the table.
 */
package jalralio.seempresa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.persistence.EntityManagerFactory;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import jalralio.smodulos.controller.CuentaBancariaController;
import jalralio.smodulos.jpa.CuentaBancaria;
import jalralio.sutil.Dialogo;

/**
 * Acts as the bean behind its own bindings: its setters fire property changes, so the table and
 * the search field follow when the list or the controller is replaced.
 */
public class DListaCuentasBancarias extends JDialog {

    /**
     * Holds the search term and the account list. Replace it only through its setter, so the
     * search binding moves to the new controller.
     */
    private CuentaBancariaController cuentaBancariaController;
    /**
     * Event name fired by setCuentaBancariaController. It matches the first step of the
     * ${cuentaBancariaController.busqueda} path in the search binding.
     */
    public static final String PROP_CUENTABANCARIACONTROLLER = "cuentaBancariaController";
    /**
     * Sole instance. The first abrir call creates it and every later call reuses it.
     */
    private static DListaCuentasBancarias dListaCuentasBancarias;

    /**
     * Source of the table rows. Table row r is element r of this list, because no sorter or filter
     * is set on the table.
     */
    private List<CuentaBancaria> listaCuentas;
    /**
     * Event name fired by setListaCuentas. It matches the ${listaCuentas} expression of the table
     * binding.
     */
    public static final String PROP_LISTACUENTAS = "listaCuentas";

    /**
     * Created by the first add or edit, then shared by both, so one account dialog serves all
     * later calls.
     */
    private DCuentaBancaria dCuenta;
    /**
     * Used only to build dCuenta. The controller gets the same factory in the constructor.
     */
    private EntityManagerFactory emf;

    /**
     * Private, so instances come only through abrir.
     */
    private DListaCuentasBancarias(Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        // Builds and binds the widgets before the controller exists, so at this point the search
        // binding's path has nothing to read.
        initComponents();

        // Gives the column headers the table's own font, which initComponents has just set.
        tCuentasBanco.getTableHeader().setFont(tCuentasBanco.getFont());
        // Asks JTable to end any cell edit when the table loses focus.
        tCuentasBanco.putClientProperty("terminateEditOnFocusLost", true);

        // Set through the setter so a property change fires. That event lets the search binding
        // attach to this controller's busqueda.
        setCuentaBancariaController(new CuentaBancariaController());
        cuentaBancariaController.setEntityManagerFactory(emf);

        setLocationRelativeTo(parent);

        // Prepares the controller's search state before its list is read on the next line.
        cuentaBancariaController.inicializarBusqueda();
        
        // Hands the controller's list to the table through the listaCuentas binding.
        setListaCuentas(cuentaBancariaController.getListaCuentas());
        
        // Stored last. Only the add and edit handlers read it, and they run after construction.
        this.emf=emf;
    }

    /**
     * parent, modal and emf matter only on the first call, when the instance is built. Later calls
     * ignore them.
     */
    public static void abrir(Frame parent, boolean modal, EntityManagerFactory emf) {
        if (dListaCuentasBancarias == null) {
            dListaCuentasBancarias = new DListaCuentasBancarias(parent, modal, emf);
        }

        // Rebinds the table to the list the controller holds now, so reopening the dialog shows
        // its current contents.
        dListaCuentasBancarias.setListaCuentas( dListaCuentasBancarias.cuentaBancariaController.getListaCuentas()  );
        
        // If the dialog was created modal, this call blocks until the dialog closes.
        dListaCuentasBancarias.setVisible(true);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new BindingGroup();

        pFondo = new JPanel();
        pBotones = new JPanel();
        bAgregar = new JButton();
        bEditar = new JButton();
        bEliminar = new JButton();
        jScrollPane1 = new JScrollPane();
        tCuentasBanco = new JTable();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        tfBuscar = new JTextField();

        // Disposing does not clear dListaCuentasBancarias, so the next abrir shows the same
        // disposed dialog again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog keeps the size that pack computes at the end of this method.
        setResizable(false);

        pFondo.setBackground(new Color(255, 255, 255));

        pBotones.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(204, 204, 204)));
        pBotones.setOpaque(false);

        bAgregar.setFont(new Font("Lucida Sans", 1, 14));
        bAgregar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/add16.png")));
        bAgregar.setMnemonic('a');
        bAgregar.setText("Agregar");
        bAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAgregarActionPerformed(evt);
            }
        });
        pBotones.add(bAgregar);

        bEditar.setFont(new Font("Lucida Sans", 1, 14));
        bEditar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/edit16.png")));
        bEditar.setMnemonic('e');
        bEditar.setText("Editar");
        bEditar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEditarActionPerformed(evt);
            }
        });
        pBotones.add(bEditar);

        bEliminar.setFont(new Font("Lucida Sans", 1, 14));
        bEliminar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/remove16.png")));
        bEliminar.setText("Eliminar");
        bEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEliminarActionPerformed(evt);
            }
        });
        pBotones.add(bEliminar);

        tCuentasBanco.setFont(new Font("Lucida Sans", 1, 12));

        ELProperty eLProperty = ELProperty.create("${listaCuentas}");
        // Two-way binding from this dialog's listaCuentas property to the table. Each list element
        // becomes a row, and the column bindings below pick fields from it.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tCuentasBanco);
        // Each column reads one EL path per row. All four columns are set non-editable, so the
        // table only displays values.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${cuenta}"));
        columnBinding.setColumnName("Cuenta");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${sucursal}"));
        columnBinding.setColumnName("Sucursal");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${clabe}"));
        columnBinding.setColumnName("Clabe");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Nested path: the cell shows the nombre of the account's banco.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${banco.nombre}"));
        columnBinding.setColumnName("Banco");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        // Bound at once, so the table already follows listaCuentas before the group is bound.
        jTableBinding.bind();
        // Only double clicks trigger an action; see tCuentasBancoMouseClicked.
        tCuentasBanco.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tCuentasBancoMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tCuentasBanco);

        jPanel1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jPanel1.setOpaque(false);

        jLabel1.setFont(new Font("Lucida Sans", 1, 14));
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/search16.png")));
        jLabel1.setText("Buscar:");

        tfBuscar.setFont(new Font("Lucida Sans", 1, 12));

        // Two-way link between the field's text and the controller's busqueda. While
        // cuentaBancariaController is null the path cannot be read; it resolves once the setter
        // fires its event.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${cuentaBancariaController.busqueda}"), tfBuscar, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Pressing Enter in the field runs the search.
        tfBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfBuscarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6))
        );

        GroupLayout pFondoLayout = new GroupLayout(pFondo);
        pFondo.setLayout(pFondoLayout);
        pFondoLayout.setHorizontalGroup(
            pFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pBotones, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 588, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        pFondoLayout.setVerticalGroup(
            pFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBotones, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pFondo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pFondo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates the bindings gathered in the group, including the search binding.
        bindingGroup.bind();

        // Sizes the dialog from its preferred sizes, for example the 588 by 301 minimum given to
        // the scroll pane.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void tfBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfBuscarActionPerformed
        // Copies the typed text to the controller directly, then takes the controller's list for
        // the table.
        cuentaBancariaController.setBusqueda(tfBuscar.getText());
        // Unlike add, edit and delete, this path calls no updateListaCuentas; the list comes
        // straight from getListaCuentas after the new busqueda.
        setListaCuentas(cuentaBancariaController.getListaCuentas());
    }//GEN-LAST:event_tfBuscarActionPerformed

    private void bAgregarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bAgregarActionPerformed
        if (dCuenta == null) {
            // Requires the dialog's parent to be a JFrame, or this cast throws ClassCastException.
            // The account dialog is created modal.
            dCuenta = new DCuentaBancaria((JFrame) this.getParent(), true, emf);
        }
        // The refresh below runs only after nuevo returns.
        dCuenta.nuevo();
        
        // Has the controller reload its list so it includes the new account.
        cuentaBancariaController.updateListaCuentas();
        // Clearing first guarantees an event. firePropertyChange sends nothing when the old and
        // new values are equal and non-null, so if getListaCuentas returned the same list object,
        // setting it directly would leave the table unchanged.
        setListaCuentas(null);
        setListaCuentas(cuentaBancariaController.getListaCuentas());
    }//GEN-LAST:event_bAgregarActionPerformed

    private void bEditarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bEditarActionPerformed
       // Same path as a double click on a row.
       editar();

    }//GEN-LAST:event_bEditarActionPerformed

    private void bEliminarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bEliminarActionPerformed
        // getSelectedRow returns -1 when no row is selected. Otherwise r indexes listaCuentas
        // directly.
        int r=tCuentasBanco.getSelectedRow();
        if(r != -1){
        // Choosing No or closing the dialog leaves the account in place.
        if (JOptionPane.showConfirmDialog(this.getParent(),
                "<html>Desea eliminar la cuenta<br><b>" + listaCuentas.get(r).getCuenta() + "</b></html>", "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // The same element whose cuenta the confirmation showed.
            CuentaBancaria cuenta=listaCuentas.get(r);
            // Removes the account through the controller, passing the instance held by the list.
            cuentaBancariaController.removeDetached(cuenta);
            
            // Reload after removal; the null reset below forces the table to redraw.
            cuentaBancariaController.updateListaCuentas();
            setListaCuentas(null);
            setListaCuentas(cuentaBancariaController.getListaCuentas());
        } 
        }
        else {
            // No selection: only a message is shown and nothing is removed.
            JOptionPane.showMessageDialog(this.getParent(), "Debe seleccionar una cuenta");
        }

    }//GEN-LAST:event_bEliminarActionPerformed

    /**
     * Shared by the Editar button and by double clicks. It edits the selected account in the
     * shared dialog, then reloads the list.
     */
    private void editar(){
        int r = tCuentasBanco.getSelectedRow();
        // Without a selection it shows a message and returns before any dialog is created.
        if (r == -1) {
            JOptionPane.showMessageDialog(this.getParent(), "Debe seleccionar una cuenta");
            return;
        }

        if (dCuenta == null) {
            dCuenta = new DCuentaBancaria((JFrame) getParent(), true, emf);
        }

        // Passes the list element for row r. The reload that follows runs once editar returns.
        dCuenta.editar(listaCuentas.get(r));
        cuentaBancariaController.updateListaCuentas();
        // Null first, then the real list, so the change event fires even when the list object is
        // the same.
        setListaCuentas(null);
        setListaCuentas(cuentaBancariaController.getListaCuentas());
    }

    private void tCuentasBancoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tCuentasBancoMouseClicked
        // Only a double click edits; a single click just changes the selection.
        if (evt.getClickCount() == 2) {
            editar();
        }
    }//GEN-LAST:event_tCuentasBancoMouseClicked
    // Variables declaration//GEN-BEGIN:variables
    private JButton bAgregar;
    private JButton bEditar;
    private JButton bEliminar;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel pBotones;
    private JPanel pFondo;
    private JTable tCuentasBanco;
    private JTextField tfBuscar;
    /**
     * Holds the table and search bindings; bound at the end of initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    /**
     * Get the value of cuentaBancariaController
     *
     * @return the value of cuentaBancariaController
     */
    public CuentaBancariaController getCuentaBancariaController() {
        return cuentaBancariaController;
    }

    /**
     * Set the value of cuentaBancariaController
     *
     * @param cuentaBancariaController new value of cuentaBancariaController
     */
    public void setCuentaBancariaController(CuentaBancariaController cuentaBancariaController) {
        CuentaBancariaController oldCuentaBancariaController = this.cuentaBancariaController;
        this.cuentaBancariaController = cuentaBancariaController;
        // This event makes the ${cuentaBancariaController.busqueda} binding follow the new
        // controller.
        firePropertyChange(PROP_CUENTABANCARIACONTROLLER, oldCuentaBancariaController, cuentaBancariaController);
    }

    /**
     * Get the value of listaCuentas
     *
     * @return the value of listaCuentas
     */
    public List<CuentaBancaria> getListaCuentas() {
        return listaCuentas;
    }

    /**
     * Set the value of listaCuentas
     *
     * @param listaCuentas new value of listaCuentas
     */
    public void setListaCuentas(List<CuentaBancaria> listaCuentas) {
        List<CuentaBancaria> oldListaCuentas = this.listaCuentas;
        this.listaCuentas = listaCuentas;
        // This event makes the table binding rebuild its rows. No event is sent when the old and
        // new values are equal and non-null.
        firePropertyChange(PROP_LISTACUENTAS, oldListaCuentas, listaCuentas);
    }
}
