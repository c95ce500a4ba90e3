package net.melteza.comp;

import org.osgi.service.component.annotations.Reference;
import org.osgi.service.log.LogService;

/**
 * A component that logs through the LogService bound by SCR.
 */
public abstract class AbstractComponent
{
    private volatile LogService logService;

    protected void log(int level, String message, Throwable exception)
    {
        logService.log(level, message, exception);
    }

    @Reference(unbind = "-")
    public void bindLogService(LogService logService)
    {
        this.logService = logService;
    }
}
