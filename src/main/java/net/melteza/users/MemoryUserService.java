/*
 * Keeps users in a concurrent map keyed by a random UUID that addUser assigns. It finds users by
 * substring over their attribute values and removes them by id.
 */
package net.melteza.users;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.component.annotations.Component;

/**
 * Keeps the users in memory.
 */
@Component(service = UserService.class)
public class MemoryUserService implements UserService
{
    private final Map<String, User> users = new ConcurrentHashMap<>();

    @Override
    public Collection<User> findUsers(String value)
    {
        // A null value returns every user. Otherwise each attribute value is turned into text, so
        // "Love" matches a last_name of "Lovelace".
        return users.values().stream().filter(user -> value == null
            || user.getAttributes().values().stream().anyMatch(v -> String.valueOf(v).contains(value)))
            .toList();
    }

    @Override
    public Map<String, Object> addUser(User user)
    {
        user.id = UUID.randomUUID().toString();
        users.put(user.id, user);
        // The copy keeps the stored attributes free of the added id key.
        Map<String, Object> added = new LinkedHashMap<>(user.getAttributes());
        added.put("id", user.id);
        return added;
    }

    @Override
    public void removeUser(String id)
    {
        users.remove(id);
    }
}
