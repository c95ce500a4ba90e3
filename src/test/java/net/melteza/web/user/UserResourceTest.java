/*
 * Drives UserResource against a MemoryUserService and a LogService proxy that records every log
 * call's arguments in logged. JUnit builds a new instance per test method, so each test starts
 * with an empty store and an empty list.
 */
package net.melteza.web.user;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melteza.users.MemoryUserService;
import net.melteza.users.UserService;
import net.melteza.web.json.api.JsonApiData;
import net.melteza.web.json.api.JsonApiDataWrapper;

import org.junit.Test;
import org.osgi.service.log.LogService;

public class UserResourceTest
{
    private final UserResource resource = new UserResource();
    private final List<Object> logged = new ArrayList<>();

    {
        resource.bindUserService(new MemoryUserService());
        // Each log call adds its arguments in order, such as level, message and exception.
        resource.bindLogService((LogService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { LogService.class }, (proxy, method, args) -> logged.addAll(List.of(args))));
    }

    private JsonApiData add(String name)
    {
        JsonApiData user = new JsonApiData(null, "user", Map.of("first-name", "A", "last_name", name), null);
        return (JsonApiData) ((JsonApiDataWrapper) resource.addUser(new JsonApiDataWrapper<>(user))).getData();
    }

    private List<Object> ids(String value)
    {
        return ((List<?>) ((JsonApiDataWrapper) resource.getUsers(value)).getData()).stream()
            .map(data -> ((JsonApiData) data).getId()).toList();
    }

    @Test
    public void add()
    {
        // Expects camelized keys and no id attribute, though MemoryUserService.addUser adds one to
        // its result.
        assertEquals(Map.of("firstName", "A", "lastName", "Lovelace"), add("Lovelace").getAttributes());
    }

    @Test
    public void list()
    {
        Object ada = add("Lovelace").getId();
        add("Turing");
        assertEquals(2, ids(null).size());
        // "Love" matches only the Lovelace last name, while the shared first name "A" would match
        // both users.
        assertEquals(List.of(ada), ids("Love"));
    }

    @Test
    public void delete()
    {
        assertEquals(204, resource.deleteUser((String) add("Lovelace").getId()).getStatus());
        assertEquals(List.of(), ids(null));
    }

    @Test
    public void failureIsLoggedAndRethrown()
    {
        RuntimeException failure = new RuntimeException();
        // Every call on this service throws the same failure, replacing the memory store bound
        // earlier.
        resource.bindUserService((UserService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { UserService.class }, (proxy, method, args) -> { throw failure; }));
        try
        {
            resource.deleteUser("1");
        }
        catch (RuntimeException e)
        {
            logged.add(e);
        }
        // The list holds the log arguments and then the caught exception, so the test passes only
        // if failure is both logged and rethrown unchanged.
        assertEquals(List.of(LogService.LOG_ERROR, "Unexpected exception", failure, failure), logged);
    }
}
