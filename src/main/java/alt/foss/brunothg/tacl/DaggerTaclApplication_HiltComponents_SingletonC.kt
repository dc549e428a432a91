/*
 * Builds the app's dependency graph as a tree of Hilt components: SingletonCImpl sits at the root,
 * and each child component holds a reference to the singleton it came from. Control flows from the
 * singleton to a retained builder, then to ActivityRetainedCImpl, an ActivityCBuilder,
 * ActivityCImpl, a ViewModelCBuilder and finally ViewModelCImpl. The singleton caches one Room
 * database, one settings DataStore and one permission-definition set, each behind DoubleCheck,
 * while repositories and view models are built new on every request. In each component, a
 * SwitchingProvider picks what to build by an integer id, and view models are looked up by fully
 * qualified class name through LazyClassKeyMap.
 */
package alt.foss.brunothg.tacl

import alt.foss.brunothg.tacl.bl.filter.CallFilterRepository
import alt.foss.brunothg.tacl.bl.log.FilterLogRepository
import alt.foss.brunothg.tacl.bl.permission.AppPermissions
import alt.foss.brunothg.tacl.bl.permission.PermissionDefinition
import alt.foss.brunothg.tacl.bl.permission.PermissionsRepository
import alt.foss.brunothg.tacl.data.local.db.AppDatabase
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterDao_Impl
import alt.foss.brunothg.tacl.data.local.db.filter.CallFilterRepositoryImpl
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogDao_Impl
import alt.foss.brunothg.tacl.data.local.db.log.FilterLogRepositoryImpl
import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepository
import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepositoryImpl
import alt.foss.brunothg.tacl.data.local.ds.appSettings
import alt.foss.brunothg.tacl.di.TaclServiceEntryPoint
import alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel
import alt.foss.brunothg.tacl.ui.screens.main.HiltLibrariesViewModel
import alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModel
import alt.foss.brunothg.tacl.ui.screens.main.HiltTaclViewModel
import alt.foss.brunothg.tacl.ui.screens.main.settings.HiltCallRegionSettingsViewModel
import alt.foss.brunothg.tacl.ui.screens.main.settings.HiltLogMaxSizeSettingsViewModel
import alt.foss.brunothg.tacl.ui.screens.setup.HiltSetupViewModel

import android.app.Activity
import android.app.Service

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.Collections

/**
 * Holds no state of its own; the nested classes form the component tree, and every level below the
 * root keeps the same singletonCImpl, so all levels share one set of cached singletons.
 */
internal class DaggerTaclApplication_HiltComponents_SingletonC {

    /**
     * Activity-level component that injects nothing itself; it exposes the view-model key set and
     * a ViewModelCBuilder, which together let Hilt create this activity's view models.
     */
    class ActivityCImpl(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : TaclActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityComponent,
        GeneratedComponent {

        /**
         * Pairs the key map with a new ViewModelCBuilder; the keys decide whether a requested
         * view-model class is handled here, and the builder supplies the providers that create it.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

        /**
         * Each call returns a new builder, so each view model gets its own ViewModelCImpl and its
         * own set of SwitchingProvider instances.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * Keys are class-name strings, not Class objects; LazyClassKeyMap.of compares them with
         * the requested class's name, so a string that differs from the class's fully qualified
         * name or from the matching key in ViewModelCImpl.getHiltViewModelMap leaves that view
         * model unresolvable.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            // The capacity of 10 is only the starting size; the seven entries fit without a
            // resize.
            val map: MutableMap<String, Boolean> = LinkedHashMap(10)
            map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltCallRegionSettingsViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltLibrariesViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltLogMaxSizeSettingsViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.screens.setup.HiltSetupViewModel"] = true
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltTaclViewModel"] = true
            // With seven entries present the empty branch is not taken here, and the unmodifiable
            // wrapper stops callers from changing the key set.
            val keys: Map<String, Boolean> =
                if (map.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(map)
            return LazyClassKeyMap.of(keys)
        }
    }

    /**
     * Component that outlives configuration changes of one activity; it owns the retained
     * lifecycle and passes itself to every ActivityCBuilder it makes.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: SingletonCImpl
    ) : ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        override fun activityComponentBuilder(): ActivityComponentBuilder =
            ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

        /**
         * The cast is needed because the cached provider is typed Provider<Any>.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
            provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

        /**
         * Properties initialize in declaration order during construction, so this provider exists
         * before any method can call it; DoubleCheck keeps the first RetainedLifecycleImpl, so
         * every call on one retained component returns the same lifecycle, while a new retained
         * component starts a new one.
         */
        val provideActivityRetainedLifecycleProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider())

        /**
         * With a single binding there is no id; get builds a new RetainedLifecycleImpl on every
         * call, and only the DoubleCheck wrapper turns that into one instance.
         */
        class SwitchingProvider : Provider<Any> {
            override fun get(): Any {
                return RetainedLifecycleImpl()
            }
        }
    }

    /**
     * Service component with no bindings of its own; the repository accessors live on
     * SingletonCImpl through TaclServiceEntryPoint.
     */
    class ServiceCImpl : ServiceComponent, GeneratedComponent

    /**
     * The builders take what Hilt hands them and build the component; no binding here needs it.
     */
    class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = this

        /**
         * Each build makes a separate retained component with its own lifecycle cache, while
         * singletonCImpl is shared by all of them.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
    }

    /**
     * The activity passed to activity() is discarded, so ActivityCImpl holds no reference to the
     * activity instance.
     */
    class ActivityCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this

        override fun build(): ActivityComponent = ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * The SavedStateHandle and ViewModelLifecycle are accepted and discarded; none of the
     * constructors called in ViewModelCImpl.SwitchingProvider take either of them.
     */
    class ViewModelCBuilder(
        val singletonCImpl: SingletonCImpl,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

        override fun build(): ViewModelComponent = ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * The service instance is discarded, and every build returns a new ServiceCImpl.
     */
    class ServiceCBuilder : ServiceComponentBuilder {
        override fun service(service: Service) = this

        override fun build(): ServiceComponent = ServiceCImpl()
    }

    /**
     * Root of the graph, created around the application context module; it caches the database,
     * the settings DataStore and the permission set, and it builds repositories on demand for
     * entry points and view models alike.
     */
    class SingletonCImpl(
        val applicationContextModule: ApplicationContextModule
    ) : TaclApplication_GeneratedInjector,
        TaclServiceEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {

        val singletonCImpl: SingletonCImpl = this

        /**
         * Each call returns a new retained builder tied to this singleton.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonCImpl)

        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder()

        /**
         * The entry-point methods return interfaces but delegate to the Impl factories, so each
         * call builds a new repository over the shared cached database or DataStore.
         */
        override fun callFilterRepository(): CallFilterRepository = callFilterRepositoryImpl()

        override fun appSettingsRepository(): AppSettingsRepository = appSettingsRepositoryImpl()

        override fun filterLogRepository(): FilterLogRepository = filterLogRepositoryImpl()

        /**
         * Ids 0, 1 and 2 select branches in SwitchingProvider.get; DoubleCheck runs each branch at
         * most once even if the first calls are concurrent, so one AppDatabase exists per
         * SingletonCImpl.
         */
        val provideDatabaseProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider(this, 0))

        val provideSettingsProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider(this, 1))

        val provideAppPermissionDefinitionsProvider: Provider<Any> =
            DoubleCheck.provider<Any>(SwitchingProvider(this, 2))

        /**
         * The cast is unchecked because the provider erases the type; it relies on branch 1
         * returning context.appSettings as a DataStore<Preferences>.
         */
        @Suppress("UNCHECKED_CAST")
        fun appSettingsRepositoryImpl(): AppSettingsRepositoryImpl {
            val store = provideSettingsProvider.get() as DataStore<Preferences>
            return AppSettingsRepositoryImpl(store)
        }

        /**
         * The steps run in order: get the cached database, ask it for its call-filter DAO, then
         * build the repository with both the database and the DAO.
         */
        fun callFilterRepositoryImpl(): CallFilterRepositoryImpl {
            val database = provideDatabaseProvider.get() as AppDatabase
            val impl: CallFilterDao_Impl = database.callFilterDao()
            // Throws NullPointerException if the DAO came back null, so the repository never
            // receives a null DAO.
            Preconditions.checkNotNullFromProvides(impl)
            return CallFilterRepositoryImpl(database, impl)
        }

        /**
         * Follows the same steps as callFilterRepositoryImpl but uses filterLogDao, so both
         * repositories work on the one cached database.
         */
        fun filterLogRepositoryImpl(): FilterLogRepositoryImpl {
            val database = provideDatabaseProvider.get() as AppDatabase
            val impl: FilterLogDao_Impl = database.filterLogDao()
            Preconditions.checkNotNullFromProvides(impl)
            return FilterLogRepositoryImpl(database, impl)
        }

        /**
         * Maps an id to one singleton binding; the ids are fixed when the fields are created (0
         * database, 1 settings, 2 permission definitions) and must match the when branches.
         */
        class SwitchingProvider(
            val singletonCImpl: SingletonCImpl,

            id: Int
        ) : Provider<Any> {
            /**
             * Stored as a Byte; ids 0 to 2 narrow without loss, but 128 would become -128 and fall
             * through to the AssertionError branch.
             */
            val id: Byte = id.toByte()

            /**
             * Any id without a branch throws AssertionError carrying that id.
             */
            override fun get(): Any {
                return when (id.toInt()) {
                    // When no migration path exists between schema versions,
                    // fallbackToDestructiveMigration(true) makes Room drop and recreate the
                    // tables, so stored filters and log entries are lost instead of the open
                    // failing.
                    0 -> {
                        // Builds the Room database "app.db"
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                        // Room loads the implementation class AppDatabase_Impl beside AppDatabase.
                        Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
                            .fallbackToDestructiveMigration(true)
                            .build()
                    }
                    // Because this provider is wrapped in DoubleCheck, this branch runs at most
                    // once per singleton component.
                    1 -> {
                        // Creates the settings DataStore once and reuses it afterwards
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                        // The delegate builds one DataStore for the process.
                        context.appSettings
                    }
                    // Collects one definition per AppPermissions entry into a set in entry order;
                    // toSet merges equal definitions, so two entries whose definitions are equal
                    // count once.
                    2 -> AppPermissions.entries.map { it.definition }.toSet()
                    else ->  throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Created once per view-model creation; its providers reach shared state only through
     * singletonCImpl.
     */
    class ViewModelCImpl(
        val singletonCImpl: SingletonCImpl,

        activityRetainedCImpl: ActivityRetainedCImpl
    ) : HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {

        /**
         * Keyed like ActivityCImpl.viewModelKeys, by class name.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            // The casts to Provider<ViewModel> are unchecked; they hold only while each provider's
            // branch returns the view model named by its key.
            val map = LinkedHashMap<String, javax.inject.Provider<ViewModel>>(10)
            map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltCallRegionSettingsViewModel"] =
                hiltCallRegionSettingsViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltLibrariesViewModel"] =
                hiltLibrariesViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.screens.main.settings.HiltLogMaxSizeSettingsViewModel"] =
                hiltLogMaxSizeSettingsViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModel"] =
                hiltLogViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel"] =
                hiltPermissionsViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.screens.setup.HiltSetupViewModel"] =
                hiltSetupViewModelProvider as javax.inject.Provider<ViewModel>
            map["alt.foss.brunothg.tacl.ui.screens.main.HiltTaclViewModel"] =
                hiltTaclViewModelProvider as javax.inject.Provider<ViewModel>
            // Unlike getViewModelKeys there is no empty check; this map always holds seven
            // entries.
            return LazyClassKeyMap.of(Collections.unmodifiableMap(map))
        }

        /**
         * No view model here is registered for assisted creation, so this map is always empty.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = Collections.emptyMap()

        /**
         * These providers are not wrapped in DoubleCheck, so each get builds a new view model;
         * nothing in this component caches one.
         */
        val hiltCallRegionSettingsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 0)

        val hiltLibrariesViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 1)

        val hiltLogMaxSizeSettingsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 2)

        val hiltLogViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 3)

        val hiltPermissionsViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 4)

        val hiltSetupViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 5)

        val hiltTaclViewModelProvider: SwitchingProvider =
            DaggerTaclApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider(
                singletonCImpl, this, 6)

        /**
         * Chooses a constructor by id 0 to 6, matching the field order above; for example, the
         * HiltLogViewModel key maps to hiltLogViewModelProvider with id 3, and that branch calls
         * filterLogRepositoryImpl.
         */
        class SwitchingProvider(
            val singletonCImpl: SingletonCImpl,

            val viewModelCImpl: ViewModelCImpl,

            id: Int
        ) : Provider<Any> {
            val id: Byte = id.toByte()

            // Repository arguments come from SingletonCImpl's factory methods, so each view model
            // gets its own repository object over the shared database or DataStore; an id outside
            // 0 to 6 throws AssertionError.
            override fun get(): Any {
                return when (id.toInt()) {
                    // Receives a new AppSettingsRepositoryImpl built over the single cached
                    // settings DataStore.
                    0 -> HiltCallRegionSettingsViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    // Takes no dependencies.
                    1 -> HiltLibrariesViewModel()
                    2 -> HiltLogMaxSizeSettingsViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    3 -> HiltLogViewModel(
                            singletonCImpl.filterLogRepositoryImpl())
                    // A new PermissionsRepository is built for each view model, while the permission
                    // definition set is the single cached one from the singleton component.
                    4 -> {
                        // The unchecked cast holds because branch 2 of the singleton
                        // SwitchingProvider returns a Set of PermissionDefinition.
                        @Suppress("UNCHECKED_CAST")
                        HiltPermissionsViewModel(
                            PermissionsRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                    singletonCImpl.applicationContextModule),
                                singletonCImpl.provideAppPermissionDefinitionsProvider.get() as Set<PermissionDefinition>))
                    }
                    // Shares the cached settings DataStore with the other settings view models
                    // through its own repository instance.
                    5 -> HiltSetupViewModel(
                            singletonCImpl.appSettingsRepositoryImpl())
                    // Receives a new CallFilterRepositoryImpl built over the single cached
                    // database.
                    6 -> HiltTaclViewModel(
                            singletonCImpl.callFilterRepositoryImpl())
                    else ->  throw AssertionError(id)
                }
            }
        }
    }
}
