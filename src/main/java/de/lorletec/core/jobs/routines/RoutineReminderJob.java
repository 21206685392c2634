/*
 * Job that performs one of several reminder operations on ProfileApi, selected by the integer
 * action in Params, and reports the result together with the action, routine id and day count.
 * createResultEvent copies those three values from Params into the RoutineReminderResult.
 * loadResult dispatches on the action, and RoutineReminderJobInjector sets the api field.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

public class RoutineReminderJob extends AuthenticatedJob<List<RoutineReminder>> {

    public static Params newParams(String eventId) {
        return new Params(eventId);
    }

    public static class RoutineReminderResult extends ResultHolder<List<RoutineReminder>> {
        public int action;
        public String routineId;
        public Integer days;

        public RoutineReminderResult(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    public static class Params extends JobParamsBuilder {
        /**
         * Defaults to 3, so a job built without withAction loads the reminder list.
         */
        public int action=3;
        public Integer days;
        public String filter;
        public String type;

        public Params(String eventId) {
            super(eventId);
        }

        @Override
        public RoutineReminderJob createJob() {
            return new RoutineReminderJob(this);
        }

        public Params withDay(Integer days) {
            this.days = days;
            return this;
        }

        public Params withAction(int action) {
            this.action = action;
            return this;
        }
    }

    public final static Integer DEFAULT_PAGE_SIZE = 6;

    ProfileApi api;

    public RoutineReminderJob(Params jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<List<RoutineReminder>> createResultEvent() {
        RoutineReminderResult result = new RoutineReminderResult(page, eventId);
        Params p = (Params) jobParams;
        result.action = p.action;
        result.routineId = p.id;
        // Actions started without withDay leave the day null.
        result.days = p.days;
        return result;
    }

    @Override
    protected List<RoutineReminder> loadResult() {
        Params p = (Params) jobParams;

        // Actions 1, 4 and 5 only make the call and return null. Any value outside 1 to 5 falls
        // through to the final null without calling the API.
        switch (p.action) {

            case 1: //Done
                api.doneRoutine(p.id, p.days);
                return null;

            case 2: //Get Reminder for routine
                RoutineReminder reminderL = api.getReminder(p.id).data;
                ArrayList<RoutineReminder> listReminderL = new ArrayList<>(1);
                // The single reminder is wrapped in a one-element list to fit the job's list type;
                // a null data value still gives a list of size one.
                listReminderL.add(reminderL);
                return listReminderL;

            case 3: //Get Reminders
                List<RoutineReminder> reminders = api.getReminders(p.id, p.days, p.type, p.filter, p.fields, p.query, p.sort, p.sortAscending, p.page, p.limit).data;
                return reminders;

            case 4: //Add reminders
                api.addReminders(p.id);
                return null;

            case 5: //Delete Reminder for routine
                // Set to false before the delete call, so the flag is already off even when
                // deleteReminder throws.
                publishResult = false;
                api.deleteReminder(p.id);
                return null;
        }

        return null;
    }
}
