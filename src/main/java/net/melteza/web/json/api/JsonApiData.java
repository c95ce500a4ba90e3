/*
 * Holds one JSON:API resource object as given, and can rename attribute keys from dashed or
 * underscored form to camel case.
 */
package net.melteza.web.json.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A JSON:API resource object.
 */
public class JsonApiData
{
    private Object id;
    private String type;
    private Map<String, Object> attributes;
    private Map<String, Object> relationships;

    public JsonApiData()
    {
    }

    public JsonApiData(Object id, String type, Map<String, Object> attributes, Map<String, Object> relationships)
    {
        this.id = id;
        this.type = type;
        this.attributes = attributes;
        this.relationships = relationships;
    }

    public Object getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    public Map<String, Object> getRelationships()
    {
        return relationships;
    }

    /**
     * @return the attributes with "first-name" or "first_name" named "firstName".
     */
    public Map<String, Object> camelizedAttributes()
    {
        // Attributes must be set first: the no-argument constructor leaves them null, and forEach
        // on null throws NullPointerException.
        Map<String, Object> camelized = new LinkedHashMap<>();
        // Each dash or underscore and the character after it become that character in upper case,
        // so "last_name" gives "lastName". If two keys give the same name, the one met later wins.
        attributes.forEach((name, value) -> camelized.put(
            Pattern.compile("[-_](.)").matcher(name).replaceAll(m -> m.group(1).toUpperCase()), value));
        return camelized;
    }
}
