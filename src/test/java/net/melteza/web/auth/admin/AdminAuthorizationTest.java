/*
 * Checks that AdminAuthorization names the models "nodes" and "logs" and grants create, retrieve,
 * update and delete only to callers in the admin role.
 */
package net.melteza.web.auth.admin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.ws.rs.core.SecurityContext;

import net.melteza.entity.EntityObject;

import org.junit.Test;

public class AdminAuthorizationTest {
    @Test
    public void onlyAdminsAreAuthorized() {
        AdminAuthorization auth = new AdminAuthorization();
        assertEquals(List.of("nodes", "logs"), auth.getModelNames());
        for (String role : List.of("admin", "guest")) {
            // The proxy answers any SecurityContext call by comparing its first argument with the
            // role, so isUserInRole("admin") holds only in the admin pass.
            SecurityContext context = (SecurityContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { SecurityContext.class }, (proxy, method, args) -> role.equals(args[0]));
            boolean admin = role.equals("admin");
            assertEquals(admin, auth.isCreateAuthorizedFor("nodes", null, context));
            // The cast picks the overload taking one EntityObject; the next assertion covers the
            // list form.
            assertEquals(admin, auth.isRetrieveAuthorizedFor("nodes", (EntityObject) null, context));
            assertEquals(admin, auth.isRetrieveAuthorizedFor("logs", List.of(), context));
            assertEquals(admin, auth.isUpdateAuthorizedFor("logs", null, context));
            assertEquals(admin, auth.isDeleteAuthorizedFor("logs", null, context));
        }
    }
}
