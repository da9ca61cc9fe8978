/*
 * Posted on the default EventBus after an employee's data were saved (EditEmployeeActivity), so
 * that the employee detail screen loads them again.
 */
package com.soltebex.prototype.feature.employee.event;

public class EmployeeChangedEvent {
}
