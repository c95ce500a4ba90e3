/*
 * REST resource under /users, restricted to the admin role, that reads and writes JSON:API
 * documents and delegates listing, adding and removing users to a UserService that SCR injects
 * before use. Each handler converts between user data and JSON:API resource objects of type "user"
 * with no relationships, and logs any exception before letting it propagate.
 */
package net.melteza.web.user;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import net.melteza.comp.AbstractComponent;
import net.melteza.users.User;
import net.melteza.users.UserService;
import net.melteza.web.json.api.JsonApi;
import net.melteza.web.json.api.JsonApiData;
import net.melteza.web.json.api.JsonApiDataWrapper;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.log.LogService;

@Component(service = Object.class)
@Path("/users")
@Consumes("application/vnd.api+json")
@Produces("application/vnd.api+json")
@RolesAllowed("admin")
public class UserResource extends AbstractComponent
{
    /**
     * The user service.
     */
    private volatile UserService userService;

    @GET
    public JsonApi getUsers(@QueryParam("value") String q)
    {
        try
        {
            // The search term comes from the "value" query parameter and is passed through
            // unchanged.
            Collection<User> rawUsers = userService.findUsers(q);

            Collection<JsonApiData> users = new ArrayList<>();
            // Each user keeps its own id and attributes; the relationships map is always empty.
            rawUsers.forEach(
                user ->
                    users.add(
                        new JsonApiData(
                            user.getId(),
                            "user",
                            user.getAttributes(),
                            Collections.emptyMap()
                        )
                    )
            );

            // Wrapping a collection gives a top-level data array rather than a single object.
            return new JsonApiDataWrapper<>(users);
        }
        catch (Exception e)
        {
            log(LogService.LOG_ERROR, "Unexpected exception", e);
            // Rethrowing compiles without a throws clause because the try body throws only
            // unchecked exceptions.
            throw e;
        }
    }

    @POST
    public JsonApi addUser(JsonApiDataWrapper<JsonApiData> userWrapper)
    {
        try
        {
            // The payload must hold a single resource object, not an array. Attribute
            // names are camelized before the User is built.
            User user = new User(userWrapper.getData().camelizedAttributes());

            Map<String, Object> addedUser = userService.addUser(user);

            // Arguments are evaluated left to right, so remove("id") takes the id out of the map
            // before that same map is passed as the attributes.
            return new JsonApiDataWrapper<>(
                new JsonApiData(
                    addedUser.remove("id"),
                    "user",
                    addedUser,
                    Collections.emptyMap()
                )
            );
        }
        catch (Exception e)
        {
            log(LogService.LOG_ERROR, "Unexpected exception", e);
            throw e;
        }
    }

    @DELETE
    @Path("{id}")
    public Response deleteUser(@PathParam("id") String id)
    {
        try
        {
            userService.removeUser(id);

            // A successful delete answers 204 with no body.
            return Response.status(Response.Status.NO_CONTENT).build();
        }
        catch (Exception e)
        {
            log(LogService.LOG_ERROR, "Unexpected exception", e);
            throw e;
        }
    }

    /**
     * Called by SCR.
     *
     * @param userService the user service.
     */
    @Reference(unbind = "-")
    public void bindUserService(UserService userService)
    {
        this.userService = userService;
    }
}
