package jalralio.smodulos.controller;

import java.util.List;

import jalralio.smodulos.jpa.Gemisi;

public class GemisiController extends JpaController {

    public List<Gemisi> findAll() {
        return findAll(Gemisi.class, "diu");
    }

    /**
     * Updates the row of the gem's diu, or adds it when there is none.
     */
    public void editar(Gemisi gem) {
        merge(gem);
    }
}
