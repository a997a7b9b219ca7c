/*
 * Keeps a named, ordered collection of web service definitions that can be looked up by name and
 * validated together. A definition enters either by name, which builds a new WebServiceDef, or as
 * an existing object; clone deep-copies each one through WebServiceDef.clone.
 */
package com.cyrilin.transform.design.ws;

import com.tplus.transform.design.IDesignElement;
import com.tplus.transform.design.ValidationMessageListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebServiceDefs implements Cloneable, Serializable
{
    List webServices = new ArrayList();

    String name;

    public String getName()
        {
        return name;
        }

    public void setName(String name)
        {
        this.name = name;
        }

    public WebServiceDef getWebService(String name)
        {
        // Searches in list order, so the first def with a matching name wins; null means none
        // matches.
        for(int i=0; i<webServices.size(); i++) {
            WebServiceDef webServiceDef = (WebServiceDef)webServices.get(i);
            if(webServiceDef.getName().equals(name)) {
                return webServiceDef;
                }
            }
        return null;
        }

    public List getWebServices()
        {
        return webServices;
        }

    public List getWebServiceNames()
        {
        List toRet = new ArrayList();
        for(int i=0; i<webServices.size(); i++) {
           WebServiceDef webServiceDef = (WebServiceDef)webServices.get(i);
            toRet.add(webServiceDef.getName());
            }
        return toRet;
        }

    public void setWebServices(List webServices)
        {
        // Stores the given list itself rather than a copy, so later adds and clear act on the
        // caller's list.
        this.webServices = webServices;
        }

    public WebServiceDef addWebService(String name)
        {
        WebServiceDef def = new WebServiceDef(name);
        webServices.add(def);
        return def;
        }

  /**
   * Names are not checked for duplicates; getWebService would then return the earlier def.
   */
  public void addWebService(WebServiceDef webServiceDef)
        {
        webServices.add(webServiceDef);
        }

    public Object clone()
        {
        try {
            WebServiceDefs cloned = (WebServiceDefs)super.clone();
            // The new list holds a clone of each def, so the copy shares no defs with this
            // collection.
            cloned.webServices = new ArrayList();
            for(int i=0; i<webServices.size();i++) {
                WebServiceDef def = (WebServiceDef)webServices.get(i);
                cloned.webServices.add(def.clone());
            }
            return cloned;
        } catch(CloneNotSupportedException e) {
            throw new InternalError();
        }
        }

    public void validate(IDesignElement webServiceClient, ValidationMessageListener listener)
        {
        List webServices = getWebServices();
        for(int i=0; i<webServices.size();i++) {
            // Each def gets the same client element and listener, in list order.
            WebServiceDef webServiceDef = (WebServiceDef)webServices.get(i);
            webServiceDef.validate(webServiceClient, listener);
            }
        }

    public void clear()
        {
        // Empties the current list in place; after setWebServices that is the caller's list.
        webServices.clear();
        }

}
