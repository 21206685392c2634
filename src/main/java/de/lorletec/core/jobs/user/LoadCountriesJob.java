/*
 * Fetches the country list through ProfileService with the injected ProfileApi, stores it in
 * AppConfig and returns it through a LoadCountriesCallback for the job's event id.
 */
package de.lorletec.core.jobs.user;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

import java.util.List;

public class LoadCountriesJob extends AuthenticatedJob<List<Country>> {

    ProfileApi api;
    AppConfig settings;

    public LoadCountriesJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultHolder<List<Country>> createResultEvent() {
        return new LoadCountriesCallback(eventId);
    }

    @Override
    protected List<Country> loadResult() {
        // getAndSaveCountries does the fetch. The same list is then put into settings, so the
        // config and the job result hold the same list.
        List<Country> countries = ProfileService.getAndSaveCountries(api);
        settings.setCountryList(countries);
        return countries;
    }

    public static class LoadCountriesCallback extends ResultHolder<List<Country>> {

        public LoadCountriesCallback(String eventId) {
            super(eventId);
        }
    }
}
