/*
 * Builds an AccountApiComponent from five dependencies taken from the ServiceScope it is given,
 * and passes them to the constructor in the same order they are looked up. wrap returns the parent
 * scope unchanged, so every lookup goes to the caller's scope and no child scope is created.
 */
package unnamed;

import com.mobile.abbyy.accounts.model.framework.account.FrolAccountApi;

public final class AccountApiFactory implements ServiceBinding<AccountApiComponent> {
      public AccountApiFactory() {
      }

      @Override
      public ServiceScope wrap(ServiceScope parentScope) {
         return parentScope;
      }

      @Override
      public AccountApiComponent create(ServiceScope parentScope) {
         ServiceScope scope = this.wrap(parentScope);

         //Параметр 1
         FrolAccountApi param1 = scope.getInstance(FrolAccountApi.class);

         //Параметр 2
         AccountSettings param2 = scope.getInstance(AccountSettings.class);

         //Параметр 3
         AccountRepository paramRepository = scope.getInstance(AccountRepository.class);

         //Параметр 4
         TokenStore param4 = scope.getInstance(TokenStore.class);

         //Параметр 5
         SchedulerProvider param5 = scope.getInstance(SchedulerProvider.class);

         // The argument order must match the constructor: FrolAccountApi, settings, repository,
         // token store, scheduler provider.
         return new AccountApiComponent(
                 param1,
                 param2,
                 paramRepository,
                 param4,
                 param5);
      }

      @Override
      public boolean isLazy() {
         return false;
      }

      @Override
      public boolean isAvailable() {
         return false;
      }
   }
