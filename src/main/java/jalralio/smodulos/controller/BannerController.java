package jalralio.smodulos.controller;

import java.util.List;

import jalralio.smodulos.jpa.Banner;

public class BannerController extends JpaController {

    /**
     * The banners in id order, so slot i is always the same row.
     */
    public List<Banner> findAll() {
        return findAll(Banner.class, "id");
    }

    public void editar(Banner banner) {
        merge(banner);
    }
}
