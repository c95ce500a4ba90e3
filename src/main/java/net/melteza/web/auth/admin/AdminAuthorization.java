/*
 * Registers an OSGi AuthorizationService for the nodes and logs models, in which every create,
 * retrieve, update and delete check returns true exactly when the caller's SecurityContext reports
 * the admin role. The collection name and entity arguments are never read, so the decision depends
 * on the role alone.
 */
package net.melteza.web.auth.admin;

import java.util.ArrayList;
import java.util.Collection;

import javax.ws.rs.core.SecurityContext;

import net.melteza.entity.EntityObject;
import net.melteza.web.auth.AuthorizationService;

import org.osgi.service.component.annotations.Component;

@Component(service = AuthorizationService.class)
public class AdminAuthorization implements AuthorizationService {
    /**
     * Role name handed to SecurityContext.isUserInRole, so it has to match the role name the
     * security layer assigns to users.
     */
    private static final String ROLE_ADMIN = "admin";
    private Collection<String> modelNames;

    public AdminAuthorization() {
        // Filled once at construction with the two model names this service answers for.
        modelNames = new ArrayList<>();
        modelNames.add("nodes");
        modelNames.add("logs");
    }

    @Override
    public Collection<String> getModelNames() {
        return modelNames;
    }

    @Override
    public boolean isCreateAuthorizedFor(final String collection, final EntityObject object,
            final SecurityContext securityContext) {
        return securityContext.isUserInRole(ROLE_ADMIN);
    }

    @Override
    public boolean isRetrieveAuthorizedFor(final String collection, final EntityObject object,
            final SecurityContext securityContext) {
        return securityContext.isUserInRole(ROLE_ADMIN);
    }

    @Override
    public boolean isRetrieveAuthorizedFor(final String collection, final Collection<EntityObject> objects,
            final SecurityContext securityContext) {
        // One role check covers the whole collection, so an empty list gets the same answer as a
        // full one.
        return securityContext.isUserInRole(ROLE_ADMIN);
    }

    @Override
    public boolean isUpdateAuthorizedFor(final String collection, final EntityObject object,
            final SecurityContext securityContext) {
        return securityContext.isUserInRole(ROLE_ADMIN);
    }

    @Override
    public boolean isDeleteAuthorizedFor(final String collection, final EntityObject object,
            final SecurityContext securityContext) {
        return securityContext.isUserInRole(ROLE_ADMIN);
    }
}
