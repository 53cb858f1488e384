/*
 * Process-wide singleton holding the REST client and the state the screens share: the loaded
 * establishments, the current establishment and the class list that ClassDetailActivity indexes
 * into. getInstance creates it lazily on the first call, and that creation also builds the
 * Retrofit adapter and service.
 */
package com.brideria.androidclient;

import com.brideria.androidclient.api.TabataService;
import com.brideria.androidclient.api.models.Establishment;
import com.brideria.androidclient.api.models.ScheduleInstance;

import java.util.List;

import retrofit.RestAdapter;

/**
 * Holds globally shared variables and functions
 */
public class Globals {

    private static Globals instance;

    // Global variable
    private String apiURL = System.getProperty("api.url", "https://api-host.example/api/v1");
    /**
     * Built from apiURL, which the api.url system property can override. The adapter and service
     * are made once, when the singleton is created.
     */
    RestAdapter adapter = new RestAdapter.Builder().setEndpoint(apiURL).build();
    private TabataService service = adapter.create(TabataService.class);

    private List<ScheduleInstance> subscriptions;
    private List<Establishment> establishments;
    private Establishment currentEstablishment;

    public List<ScheduleInstance> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<ScheduleInstance> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public TabataService getService() {
        return service;
    }

    public List<Establishment> getEstablishments() {
        return establishments;
    }

    public void setEstablishments(List<Establishment> establishments) {
        this.establishments = establishments;
    }

    public Establishment getCurrentEstablishment() {
        return currentEstablishment;
    }

    public void setCurrentEstablishment(Establishment currentEstablishment) {
        this.currentEstablishment = currentEstablishment;
    }

    /**
     * Synchronized so that concurrent first calls from the UI thread and task threads create only
     * one instance.
     */
    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

}
