/*
 * Holds a user's attributes map as given, not copied, and an id that MemoryUserService sets
 * through the package-private field.
 */
package net.melteza.users;

import java.util.Map;

/**
 * A user: an id and its attributes.
 */
public class User
{
    String id;
    private final Map<String, Object> attributes;

    public User(Map<String, Object> attributes)
    {
        this.attributes = attributes;
    }

    public String getId()
    {
        return id;
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }
}
