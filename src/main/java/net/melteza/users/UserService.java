/*
 * Declares user search by value, addition returning stored attributes, and removal by id.
 */
package net.melteza.users;

import java.util.Collection;
import java.util.Map;

public interface UserService
{
    Collection<User> findUsers(String value);

    Map<String, Object> addUser(User user);

    void removeUser(String id);
}
