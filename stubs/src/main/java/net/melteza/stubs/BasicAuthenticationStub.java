/*
 * Reads the caller's name from an HTTP Basic header, ignoring the password, and grants only the
 * role equal to that name.
 */
package net.melteza.stubs;

import java.security.Principal;
import java.util.Base64;

import javax.ws.rs.container.ContainerRequestContext;

import com.eclipsesource.jaxrs.provider.security.AuthenticationHandler;
import com.eclipsesource.jaxrs.provider.security.AuthorizationHandler;

import org.osgi.service.component.annotations.Component;

/**
 * Stand-in for a sign-in service: the HTTP Basic user name is the caller and its role.
 */
@Component(service = { AuthenticationHandler.class, AuthorizationHandler.class })
public class BasicAuthenticationStub implements AuthenticationHandler, AuthorizationHandler
{
    @Override
    public Principal authenticate(ContainerRequestContext requestContext)
    {
        String header = requestContext.getHeaderString("Authorization");
        if (header == null || !header.startsWith("Basic "))
        {
            return null;
        }
        String name = new String(Base64.getDecoder().decode(header.substring(6))).split(":")[0];
        return () -> name;
    }

    @Override
    public String getAuthenticationScheme()
    {
        return "BASIC";
    }

    @Override
    public boolean isUserInRole(Principal user, String role)
    {
        return user.getName().equals(role);
    }
}
