package jalralio.smodulos.controller;

import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * What every controller shares: the factory it was given, and short transactions on an entity
 * manager of their own.
 */
public abstract class JpaController {

    private EntityManagerFactory emf;

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    protected EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    protected <T> T find(Class<T> type, Object id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(type, id);
        } finally {
            em.close();
        }
    }

    protected <T> List<T> findAll(Class<T> type, String orden) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT o FROM " + type.getSimpleName() + " o ORDER BY o." + orden, type).getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Stores the entity, inserting it when it is new, and returns the stored copy.
     */
    protected <T> T merge(T entity) {
        return enTransaccion(em -> em.merge(entity));
    }

    /**
     * Runs the work in a transaction of its own, rolled back when the work throws.
     */
    protected <T> T enTransaccion(Function<EntityManager, T> trabajo) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            T result = trabajo.apply(em);
            em.getTransaction().commit();
            return result;
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }
}
